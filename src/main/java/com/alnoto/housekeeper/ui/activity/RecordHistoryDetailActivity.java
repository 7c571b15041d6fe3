/*
 * Shows one service record passed in the launching intent under the extra key "RecordDetial",
 * together with a list of replies fetched from the server. The shown record data is its creation
 * time, its content, its rating and the rating's comment. onCreate binds the views, fills them
 * from the record and then calls getReply, which creates the list adapter and loads the replies.
 * reply runs when the reply button is pressed: it posts new text and puts the returned list into
 * that same adapter, so it depends on getReply having run first. Both network calls run on an IO
 * thread and deliver their results on the main thread.
 */
package com.alnoto.housekeeper.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.RecordHistoryItem;
import com.alnoto.housekeeper.data.entity.ServiceReplyItem;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.adapter.ServiceReplyAdapter;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;
import com.alnoto.housekeeper.widget.MyListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RecordHistoryDetailActivity extends ToolbarActivity implements View.OnClickListener{
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.service_creat_time)
    TextView tv_service_creat_time;
    @Bind(R.id.tv_service_content)
    TextView tv_service_content;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_service_pjcontent)
    TextView tv_service_pjcontent;
    @Bind(R.id.rb_service_pj)
    RatingBar rb_pingjia;
    @Bind(R.id.lv_service_reply)
    MyListView lvServiceReply;
    @Bind(R.id.et_service_reply_content)
    EditText etServiceReplyContent;
    @Bind(R.id.bt_service_reply)
    Button btServiceReply;
    @Bind(R.id.ll_edReply)
    LinearLayout llEdReply;
    /**
     * Read once in onCreate from the intent, then used by both network calls for the record id and
     * to decide whether replies are shown.
     */
    private RecordHistoryItem recordHistoryItem;
    /**
     * Created and attached to the list in getReply, then reused by reply to show updated results.
     */
    ServiceReplyAdapter replyAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_detail;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    /**
     * Empty input is stopped with a toast before any request is made. Otherwise the record id, the
     * current user's uid and the typed text are sent. On success the adapter's list is replaced by
     * the returned one rather than appended to, and the input is cleared. On failure the stack
     * trace is printed and a toast is shown.
     */
    private void reply(){
        if(etServiceReplyContent.getText()==null||etServiceReplyContent.getText().length()==0||etServiceReplyContent.getText().toString().equals("")){
            Toast.makeText(RecordHistoryDetailActivity.this,"回复内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        Network.getPatientApi()
                .ReplyService(recordHistoryItem.getId(), CommAppContext.getCurrentUser().uid, etServiceReplyContent.getText().toString())
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<List<ServiceReplyItem>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ServiceReplyItem>>() {
                    @Override
                    public void call(List<ServiceReplyItem> serviceReplyItems) {
                        replyAdapter.setlist(serviceReplyItems);
                        replyAdapter.notifyDataSetChanged();
                        etServiceReplyContent.setText("");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Toast.makeText(RecordHistoryDetailActivity.this,"回复失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is shown in a separate TextView, so the Toolbar's own title is set to empty
        // and the title does not appear twice.
        mToolbarTitle.setText("服务详情");
        mToolbar.setTitle("");
    }
    private void getReply(String id){
         // A fresh adapter is attached before the request, so the list starts empty until the
         // response arrives.
         replyAdapter = new ServiceReplyAdapter(this);
        lvServiceReply.setAdapter(replyAdapter);
        Network.getPatientApi()
                .getServiceReply(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<List<ServiceReplyItem>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ServiceReplyItem>>() {
                    @Override
                    public void call(List<ServiceReplyItem> serviceReplyItems) {
                        // Replies are shown, and the reply input row made visible, only when the
                        // record has both a score and a comment. Otherwise the fetched list is
                        // discarded and the input row is hidden.
                        if(recordHistoryItem.getScore()!=null&&recordHistoryItem.getFcontent()!=null){
                            llEdReply.setVisibility(View.VISIBLE);
                            replyAdapter.setlist(serviceReplyItems);
                            replyAdapter.notifyDataSetChanged();
                        }else{
                            llEdReply.setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The record must be present in the intent; the lines below dereference it without a
        // check.
        recordHistoryItem = (RecordHistoryItem) getIntent().getSerializableExtra("RecordDetial");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // create_time holds seconds as a decimal string, and the Date needs milliseconds. For
        // example, "90" becomes 90000 ms, formatted in the device's default time zone. A value
        // that is not a whole number makes Long.valueOf throw a NumberFormatException.
        long lcc_time = Long.valueOf(recordHistoryItem.getCreate_time());
        String StrTime  = sdf.format(new Date(lcc_time * 1000L));
        tv_service_creat_time.setText(StrTime);
        tv_service_content.setText(recordHistoryItem.getContent());
        tv_service_pjcontent.setText(recordHistoryItem.getFcontent());
        // The score is parsed as an integer, so "4" gives four stars, while a value such as "4.5"
        // would throw. Without both a score and a comment, the stars are reset to 0 and a
        // placeholder text replaces the comment.
        if(recordHistoryItem.getScore()!=null&&recordHistoryItem.getFcontent()!=null){
            rb_pingjia.setRating(Integer.parseInt(recordHistoryItem.getScore()));
        }else {
            rb_pingjia.setRating(0);
            tv_service_pjcontent.setText("雇主暂未评价");
        }
        // Moving focus to the time label means the reply field does not start out focused.
        tv_service_creat_time.setFocusable(true);
        tv_service_creat_time.setFocusableInTouchMode(true);
        tv_service_creat_time.requestFocus();
        getReply(recordHistoryItem.getId());
        btServiceReply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the reply button is handled; clicks from any other id do nothing.
        switch (v.getId()){
            case R.id.bt_service_reply:
                reply();
                break;
        }
    }
}
