/*
 * Shows one service record passed in through the Intent: its creation time, its content and the
 * employer's rating and evaluation. It also loads the reply thread for the record and lets the
 * user post a reply. onCreate fills the views from the record and then calls getReply, which
 * creates the reply adapter and fetches the existing replies. reply() sends new text and replaces
 * the adapter's list with the server's response, so it depends on getReply having created
 * replyAdapter first. The reply input is shown only when the record carries both an evaluation
 * score and evaluation content.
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
import com.alnoto.housekeeper.data.entity.Record;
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

public class RecordDetailActivity extends ToolbarActivity implements View.OnClickListener {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.service_creat_time) TextView tv_service_creat_time;
    @Bind(R.id.tv_service_content) TextView tv_service_content;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_service_pjcontent) TextView tv_service_pjcontent;
    @Bind(R.id.rb_service_pj) RatingBar rb_pingjia;
    @Bind(R.id.lv_service_reply) MyListView lvServiceReply;
    @Bind(R.id.et_service_reply_content) EditText etServiceReplyContent;
    @Bind(R.id.bt_service_reply) Button btServiceReply;
    @Bind(R.id.toolbar_title) TextView mToolbarTitle;

    @Bind(R.id.ll_edReply) LinearLayout llEdReply;

    /**
     * Taken from the "record" serializable extra and required. Its id drives the reply fetch and
     * every posted reply, and its score and content decide whether replying is offered.
     */
    private Record record;

    /**
     * Created in getReply; reply() and both success callbacks use this instance.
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

    private void reply(){
        // Empty input shows a toast and sends nothing. Text made only of whitespace passes this
        // check.
        if(etServiceReplyContent.getText()==null||etServiceReplyContent.getText().length()==0||etServiceReplyContent.getText().toString().equals("")){
            Toast.makeText(this,"回复内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the record id, the current user's uid and the text. The response is treated as the
        // complete reply list.
        Network.getPatientApi().ReplyService(record.getId(), CommAppContext.getCurrentUser().uid,etServiceReplyContent.getText().toString())
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<List<ServiceReplyItem>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ServiceReplyItem>>() {
                    @Override
                    public void call(List<ServiceReplyItem> serviceReplyItems) {
                        // The returned list replaces the adapter's contents rather than being
                        // appended. The input is cleared only on success, so text from a failed
                        // send stays for a retry.
                        replyAdapter.setlist(serviceReplyItems);
                        replyAdapter.notifyDataSetChanged();
                        etServiceReplyContent.setText("");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Toast.makeText(RecordDetailActivity.this,"回复失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mToolbarTitle.setText("服务详情");
        mToolbar.setTitle("");
    }

    private void getReply(String id){
        // The adapter is created and attached before the request, so the list view has an adapter
        // even if the fetch fails.
        replyAdapter = new ServiceReplyAdapter(this);
        lvServiceReply.setAdapter(replyAdapter);
        Network.getPatientApi().getServiceReply(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<List<ServiceReplyItem>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ServiceReplyItem>>() {
                    @Override
                    public void call(List<ServiceReplyItem> serviceReplyItems) {
                        // This is the same condition onCreate uses. When either the score or the
                        // content is null, the fetched replies are dropped and the input container
                        // is hidden.
                        if(record.getPingjia_score()!=null&&record.getPingjia_content()!=null)
                        {
                            llEdReply.setVisibility(View.VISIBLE);
                            replyAdapter.setlist(serviceReplyItems);
                            replyAdapter.notifyDataSetChanged();
                        }
                        else
                        {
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

        record = (Record) getIntent().getSerializableExtra("record");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // create_time holds seconds since the epoch as a string and is scaled to milliseconds for
        // Date; for example, "90" becomes 90000 ms. A non-numeric value throws
        // NumberFormatException here.
        long lcc_time = Long.valueOf(record.getCreate_time());
        String StrTime = sdf.format(new Date(lcc_time * 1000L));
        tv_service_creat_time.setText(StrTime);
        tv_service_content.setText(record.getContent());
        tv_service_pjcontent.setText(record.getPingjia_content());
        if(record.getPingjia_score()!=null&&record.getPingjia_content()!=null)
        {
            // The score must be an integer string; for example, "4" gives a rating of 4.0. A
            // non-null content with a null score takes the else branch.
            rb_pingjia.setRating(Integer.parseInt(record.getPingjia_score()));
        }
        else
        {
            rb_pingjia.setRating(0);
            // This placeholder replaces the evaluation text set just above when no full evaluation
            // exists.
            tv_service_pjcontent.setText("雇主暂未评价");
        }
        // Making the time text focusable and requesting focus puts the initial focus on it instead
        // of on the reply EditText.
        tv_service_creat_time.setFocusable(true);
        tv_service_creat_time.setFocusableInTouchMode(true);
        tv_service_creat_time.requestFocus();
        getReply(record.getId());

        btServiceReply.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the reply button is routed here; clicks on any other view do nothing.
            case R.id.bt_service_reply:reply();
                break;
        }
    }
}
