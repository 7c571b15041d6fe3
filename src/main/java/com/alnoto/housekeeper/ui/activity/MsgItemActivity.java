/*
 * Shows one DoctorWay item passed in through the Intent, its comment list, and a box for replying.
 * onCreate binds the views, reads the item, shows its content text and hands its comments to a
 * CommentListAdapter. onClick sends a non-blank reply through the patient API and, on success,
 * puts a local Comment at the top of the item's comment list and refreshes the adapter. The
 * doctorWay field is shared by both steps, so onCreate must set it before the commit button can be
 * handled.
 */
package com.alnoto.housekeeper.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Comment;
import com.alnoto.housekeeper.data.entity.DoctorWay;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.adapter.CommentListAdapter;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;
import com.alnoto.housekeeper.widget.MyGridView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MsgItemActivity extends ToolbarActivity implements View.OnClickListener{


    CommentListAdapter  adapter;
    DoctorWay doctorWay;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.comment_detail_list_lv)
    ListView lv_comment_list;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.comment_detail_date1)
    TextView commentDetailDate1;
    @Bind(R.id.gv_comment_pics)
    MyGridView gvCommentPics;
    @Bind(R.id.comment_detail_et)
    EditText commentDetailEt;
    @Bind(R.id.comment_detail_commit)
    Button commentDetailCommit;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The activity itself is the listener, so the commit button routes to onClick below; this
        // needs commentDetailCommit already filled by ButterKnife.bind.
        commentDetailCommit.setOnClickListener(this);
        // The extra under key "docWayItem" is cast to DoctorWay. Its uid, id and com_id are the
        // ids sent with each reply.
        doctorWay = (DoctorWay) getIntent().getSerializableExtra("docWayItem");
        commentDetailDate1.setText(doctorWay.getContent());
        adapter = new CommentListAdapter(this,doctorWay.getComment());
        lv_comment_list.setAdapter(adapter);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mToolbar.setTitle("");
        mToolbarTitle.setText("医生通道");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.comment_detail_commit:
                // Input is trimmed first, so "   " counts as empty and only shows the toast; no
                // request is made.
                if(commentDetailEt.getText().toString().trim().equals("")){
                    Toast.makeText(this,"内容不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    final String content = commentDetailEt.getText().toString().trim();
                    // The request runs on the io scheduler and its result arrives on the main
                    // thread, so both callbacks can show toasts and touch the list and the
                    // EditText.
                    Network.getPatientApi().submitComment(doctorWay.getUid(),doctorWay.getId(),doctorWay.getCom_id(),content)
                            .debounce(800, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    Toast.makeText(MsgItemActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                                    Comment comment = new Comment();
                                    comment.setName("您刚刚回复：");
                                    // Creation time is stored as whole seconds in text form, e.g.
                                    // 1234567 ms becomes "1234".
                                    comment.setCreate_time(String.valueOf(System.currentTimeMillis() / 1000));
                                    // The text is the one that was sent. It is inserted at index 0
                                    // so it shows first, and the field is cleared only after that.
                                    comment.setContent(content);
                                    doctorWay.getComment().add(0,comment);
                                    adapter.notifyDataSetChanged();
                                    commentDetailEt.setText("");
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // On failure only a toast appears; the typed text stays in the
                                    // field so it can be sent again.
                                    Toast.makeText(MsgItemActivity.this,"评论失败",Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }

}
