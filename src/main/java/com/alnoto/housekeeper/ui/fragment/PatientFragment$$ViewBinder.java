/*
 * Binds the RecyclerView of PatientFragment on top of the inherited bindings, and clears it on
 * unbind. PatientFragment calls both through ButterKnife.bind and ButterKnife.unbind.
 */
package com.alnoto.housekeeper.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class PatientFragment$$ViewBinder<T extends PatientFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView raises an error if rv_patient is missing from the layout, and names the
        // target field mRvPatient in the message.
        view = finder.findRequiredView(source, R.id.rv_patient, "field 'mRvPatient'");
        target.mRvPatient = finder.castView(view, R.id.rv_patient, "field 'mRvPatient'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRvPatient = null;
    }
}
