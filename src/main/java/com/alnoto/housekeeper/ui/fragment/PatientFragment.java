/*
 * Shows the current user's patients in a vertical RecyclerView and opens TimeAxisActivity for a
 * tapped patient. mPatients is created in onCreate and passed to PatientListAdapter, and loadData
 * refills it in place and notifies the adapter. Data loads in onActivityCreated and again on each
 * requestDataRefresh, both times with clean=true. onActivityCreated calls setupRecyclerView before
 * loadData, so the adapter exists before any response can arrive.
 */
package com.alnoto.housekeeper.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Patient;
import com.alnoto.housekeeper.func.OnPatientListTouchListener;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.TimeAxisActivity;
import com.alnoto.housekeeper.ui.adapter.PatientListAdapter;
import com.alnoto.housekeeper.ui.base.SwipeRefreshBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PatientFragment extends SwipeRefreshBaseFragment {

    private static final String TAG = "PatientFragment";

    @Bind(R.id.rv_patient)
    RecyclerView mRvPatient;

    private PatientListAdapter mPatientListAdapter;
    private List<Patient> mPatients;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so the adapter constructor and the loadData callback get
        // a non-null list.
        mPatients = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the other list fragments, which pass container with attachToRoot false, this one
        // inflates without a parent.
        View view = View.inflate(getActivity(), R.layout.fragment_patient, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns the refresh indicator on 358 ms later through a Handler made on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefresh(true);
            }
        }, 358L);
        setupRecyclerView();
        loadData(true);
    }

    private void setupRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        mRvPatient.setLayoutManager(gridLayoutManager);
        mPatientListAdapter = new PatientListAdapter(getActivity(), mPatients);
        mRvPatient.setAdapter(mPatientListAdapter);

        mPatientListAdapter.setOnPatientListTouchListener(new OnPatientListTouchListener() {
            @Override
            public void onTouch(int position) {
                // Reads the tapped patient from the adapter's getPatients list. The extras use the
                // keys id, uid and ord_status, the same keys RecordFragment sends to
                // TimeAxisActivity.
                Patient patient=mPatientListAdapter.getPatients().get(position);
                Intent i=new Intent(getActivity(), TimeAxisActivity.class);
                i.putExtra("id", patient.getOrder_id());
                i.putExtra("uid", patient.getUid());
                i.putExtra("ord_status", patient.getFstatus());
                startActivity(i);
            }
        });
    }

    private void loadData(final boolean clean) {
        // Without a logged-in user, no request is made.
        if (CommAppContext.getCurrentUser() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("fuid", CommAppContext.getCurrentUser().uid);
        // Fetches the patients for the current uid and maps the response through
        // HttpListResultFunc to a List<Patient>. Work runs on io and results come back on the main
        // thread, and the subscription is kept in mSubscriptions.
        mSubscriptions.add(Network.getPatientApi()
                .getPatients(CommAppContext.getCurrentUser().uid)
                .map(new HttpListResultFunc<List<Patient>>())
                .finallyDo(new Action0() {
                    // Runs after either completion or error, so the indicator is cleared whatever
                    // the outcome.
                    @Override
                    public void call() {
                        setRefresh(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Patient>>() {
                    @Override
                    public void call(List<Patient> patients) {
                        // Example: with 5 patients shown and 2 returned, clean=true leaves 2,
                        // while false would leave 7.
                        if (clean){
                            mPatients.clear();
                        }
                        mPatients.addAll(patients);
                        // This runs on the main thread because of observeOn.
                        mPatientListAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(throwable);
                    }
                }));
    }

    private void loadError(Throwable throwable) {
        // On failure it prints the stack trace, clears the indicator (finallyDo clears it as
        // well), and shows a short toast. The list is left as it was.
        throwable.printStackTrace();
        setRefresh(false);
        Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestDataRefresh() {
        // A refresh reloads with clean=true, so the response replaces the current patients.
        super.requestDataRefresh();
        loadData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRvPatient through PatientFragment$$ViewBinder.unbind. mPatients and the adapter
        // field survive the view.
        ButterKnife.unbind(this);
    }
}
