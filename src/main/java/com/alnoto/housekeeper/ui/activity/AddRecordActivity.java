/*
 * Screen for adding a service record: the user picks a record time, types content, attaches
 * images, and saves from the options menu. Saving checks that the time and content are filled in.
 * It then either posts each attached image in turn, collecting the returned file names into the
 * static imgUrl, or goes straight to posting the record. The image posts count parsed successes in
 * the static tempCount and, once that count reaches the list size, call uploadFile. uploadFile
 * sends imgUrl together with the ids taken from the launching intent. A single lazily built
 * loading dialog covers the requests and is dismissed when a batch finishes or fails.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.adapter.ImageGridAdapter;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;
import com.alnoto.housekeeper.util.DisplayUtils;
import com.alnoto.housekeeper.util.TimeUtils;
import com.alnoto.housekeeper.widget.LoadingDialog;
import com.alnoto.housekeeper.widget.MyGridView;

import cz.msebera.android.httpclient.Header;

import io.github.lijunguan.imgselector.ImageSelector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRecordActivity extends ToolbarActivity implements View.OnClickListener {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_record;
    }

    private static final String TAG = "AddRecordActivity";
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.changeinfo_et_title)
    EditText mChangeinfoEtTitle;
    @Bind(R.id.change_info_title_ll)
    LinearLayout mChangeInfoTitleLl;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.commit)
    Button mCommit;
    @Bind(R.id.gv_record_pics)
    MyGridView gv_pics;
    private MenuItem mMenuItem_save;
    /**
     * Extras read from the launching intent on each onResume and sent unchanged with the record in
     * uploadFile. Each is null if the intent lacks that key.
     */
    private String mUid;
    private String mSer_content_id;
    private String mOrder_id;
    /**
     * Created lazily by startProgressDialog and nulled by stopProgressDialog, so a dismissed
     * dialog is never shown again.
     */
    private LoadingDialog progress;
    /**
     * When false, startProgressDialog still creates the dialog but does not show it.
     */
    protected boolean isShowDialog = true;
    /**
     * Holds only the paths from the most recent image selection; earlier selections live in the
     * adapter.
     */
    ArrayList<String> imagesPath;
    ImageGridAdapter imageGridAdapter;
    @Bind(R.id.bt_edit_service_pics)
    Button bt_edit_service_pics;

    /**
     * Static, so shared by every instance. uploadFileList resets it to 0, and each parsed image
     * response adds one.
     */
    private static int tempCount;
    /**
     * Static accumulator of returned image file names. It is reset to empty at the start of
     * uploadFileList and after the record post succeeds or fails.
     */
    private static String imgUrl;

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 根据屏幕计算列数
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screnPadding = DisplayUtils.dip2px(12, this);
        int itemWidth = DisplayUtils.dip2px(116, this);
        // For example, a 1080 px wide screen with 36 px padding and 348 px item width gives (1080
        // - 36) / 348 = 3 columns; integer division drops the remainder.
        int columnNum = (screenWidth - screnPadding) / itemWidth;
        gv_pics.setNumColumns(columnNum);

        mToolbar.setTitle("");
        mToolbarTitle.setText("添加记录");


        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Prefills the current time only when the field is empty, so a time chosen in the picker
        // survives a pause and resume.
        if (mChangeinfoEtTitle.length() == 0) {
            mChangeinfoEtTitle.setText(TimeUtils.getTime(curDate));
        }

        // Runs on every resume, replacing the picker with a new one whose initial time is now.
        setTimeSelector();
        mUid = getIntent().getStringExtra("uid");
        mSer_content_id = getIntent().getStringExtra("ser_content_id");
        mOrder_id = getIntent().getStringExtra("order_id");
        mCommit.setOnClickListener(this);
        bt_edit_service_pics.setOnClickListener(this);
        if ((imageGridAdapter.isEditMode())) {
            bt_edit_service_pics.setText("删除图片");
        } else {
            bt_edit_service_pics.setText("删除图片");

        }
    }

    private TimePickerView mPvTime;

    private void setTimeSelector() {
        mPvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        Calendar calendar = Calendar.getInstance();
        // The selectable years run from the current year minus 20 up to the current year.
        mPvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        mPvTime.setTime(new Date());
        mPvTime.setCyclic(false);
        mPvTime.setCancelable(true);
        mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                mChangeinfoEtTitle.setText(TimeUtils.getTime(date));
            }
        });
        // Removing the key listener stops typing into the field, so its text changes only through
        // the picker or the prefill in onResume.
        mChangeinfoEtTitle.setKeyListener(null);
        mChangeinfoEtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPvTime.show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the column setup below, because gv_pics stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        // 根据屏幕计算列数
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screnPadding = DisplayUtils.dip2px(12, this);
        int itemWidth = DisplayUtils.dip2px(116, this);
        int columnNum = (screenWidth - screnPadding) / itemWidth;
        gv_pics.setNumColumns(columnNum);

        // The adapter is created here, before onResume first runs, because onResume reads its edit
        // mode. imagesPath has not been assigned yet at this point.
        imageGridAdapter = new ImageGridAdapter(this);
        imageGridAdapter.setEditMode(false);
        imageGridAdapter.swapDatas(imagesPath);
        gv_pics.setAdapter(imageGridAdapter);
        imageGridAdapter.removeChecked();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding action_save, the item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_infomation, menu);
        mMenuItem_save = menu.findItem(R.id.action_save);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picked images by clearing the adapter's checked set, the last selection
        // list and the adapter's data.
        if (imageGridAdapter.getChecked() != null) {
            imageGridAdapter.removeChecked();
        }
        if (imagesPath != null) {
            imagesPath.clear();
        }
        if (imageGridAdapter != null) {
            imageGridAdapter.clear();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // The commit button opens the image selector rather than saving. It allows up to
                // three images, uses three grid columns and offers a camera entry, and the result
                // comes back through onActivityResult.
                ImageSelector.getInstance().setSelectModel(1)
                        .setMaxCount(3)
                        .setGridColumns(3)
                        .setShowCamera(true)
                        .setToolbarColor(this.getResources()
                                .getColor(R.color.colorPrimary))
                        .startSelect(this);
                break;

            case R.id.bt_edit_service_pics:
                // In edit mode a press removes the checked images. Otherwise, if the adapter has
                // an upload list, the press switches it to edit mode and redraws the grid.
                if (imageGridAdapter != null) {
                    if (imageGridAdapter.isEditMode()) {
                        imageGridAdapter.removeChecked();
                    } else {
                        if (imageGridAdapter.getUpList() != null) {
                            if (imageGridAdapter.getChecked() != null) {
                                bt_edit_service_pics.setText("删除图片");
                            }
                            imageGridAdapter.setEditMode(true);
                            imageGridAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(this, "没有可编辑图片", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the image selector is handled. Its paths are appended to
        // the adapter, and edit mode is turned on so they can be checked for removal.
        if (requestCode == ImageSelector.REQUEST_SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {
                imagesPath = data
                        .getStringArrayListExtra(ImageSelector.SELECTED_RESULT);
                if (imagesPath != null) {
                    imageGridAdapter.addData(imagesPath);
                    imageGridAdapter.setEditMode(true);
                    imageGridAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * 上传文件
     */
    private void uploadFileList(final ArrayList<String> imagesPathList) throws FileNotFoundException {
        // Both statics are reset first, so this batch's count and names start from zero.
        imgUrl = "";
        tempCount = 0;
        // Builds a File for every path before any request, so the loop below can check existence
        // and size by index.
        File[] file = new File[imagesPathList.size()];
        for (int i = 0; i < imagesPathList.size(); i++) {
            file[i] = new File(imagesPathList.get(i));
        }


        final AsyncHttpClient client;
        RequestParams params;
        client = new AsyncHttpClient();
        params = new RequestParams();


        for (int j = 0; j < imagesPathList.size(); j++) {

            // A missing or zero-length file shows a toast, dismisses the dialog and returns at
            // that index, after any earlier files in the list have been posted.
            if (file[j].exists() && file[j].length() > 0) {
                params.put("uploadfile", file[j]);
            } else {
                Toast.makeText(AddRecordActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
                return;
            }
            // finalI and url are final copies so the anonymous handler can read them in its
            // logging.
            final int finalI = j;
            final String url = "http://records.example/index.php?s=/dapi/member/addRimg/fuid/" + CommAppContext.getCurrentUser().uid;
            // Called once per file; after the first call the dialog already exists and is simply
            // shown again.
            startProgressDialog();
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String s = new String(responseBody);

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String file = jsonObject.getString("file");
                        // Each name is prepended with no separator, so responses arriving as a
                        // then b give imgUrl "ba". The order follows response arrival, not list
                        // order.
                        imgUrl = file + imgUrl;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A response without a file key is treated as a failure. tempCount is not
                        // incremented, so this batch never reaches uploadFile.
                        onFailure(statusCode, headers, responseBody, e);
                        return;
                    }
                    tempCount++;

                    System.out.println("url=====" + url);
                    System.out.println("statusCode=====" + statusCode);
                    System.out.println("responseBody=====" + s);
                    System.out.println("imgUrl=====" + imgUrl);
                    System.out.println("tempCount=====" + tempCount);
                    System.out.println("finalI====" + finalI);
                    System.out.println("imagesPathList.size() - 1  =====" + (imagesPathList.size() - 1));

                    // Completion is decided by count rather than by finalI, since responses may
                    // arrive in any order. With three images, the third parsed success makes
                    // tempCount 3 and triggers the record post.
                    if (tempCount >= imagesPathList.size()) {
                        Toast.makeText(AddRecordActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                        stopProgressDialog();
                        try {
                            uploadFile();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A failed image post ends the wait and leaves tempCount short, so the record
                    // is not saved on this attempt.
                    Toast.makeText(AddRecordActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                }

                @Override
                public void onRetry(int retryNo) {
                    super.onRetry(retryNo);
                }
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_save:


                // Both checks trim first, so whitespace-only input counts as empty. Returning true
                // consumes the click without uploading.
                if (TextUtils.isEmpty(mChangeinfoEtTitle.getText().toString().trim())) {
                    Toast.makeText(AddRecordActivity.this, "服务时间不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                } else if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    Toast.makeText(AddRecordActivity.this, "记录内容不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                }
                try {
                    // The image step runs only when the adapter has a non-empty upload list.
                    // Otherwise the record is posted directly with whatever imgUrl currently
                    // holds.
                    if (imageGridAdapter != null && imageGridAdapter.getUpList() != null && !imageGridAdapter.getUpList().isEmpty()) {
                        uploadFileList(imageGridAdapter.getUpList());
                    } else {
                        uploadFile();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }

        // After a save attempt the click still reaches the base class, whose result is returned.
        return super.onOptionsItemSelected(item);
    }


    private void uploadFile() throws FileNotFoundException {
        AsyncHttpClient client;
        RequestParams params;
        client = new AsyncHttpClient();

        // The record carries the intent ids, the current user's uid as fuid, the accumulated
        // imgUrl, the raw content and the trimmed record time.
        params = new RequestParams();
        params.put("uid", mUid);
        params.put("fuid", CommAppContext.getCurrentUser().uid);
        params.put("img", imgUrl);
        params.put("content", mEtContent.getText().toString());
        params.put("ser_content_id", mSer_content_id);
        params.put("order_id", mOrder_id);
        params.put("recordTime", mChangeinfoEtTitle.getText().toString().trim());
        String url = "http://records.example/index.php?s=/Dapi/Member/addserver";
        System.out.println("url===   " + url);
        System.out.println("params===   " + params.toString());
        startProgressDialog();
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = new String(responseBody);
                System.out.println("上传服务记录成功");
                System.out.println("statusCode=====" + statusCode);
                System.out.println("responseBody=====" + s);
                stopProgressDialog();
                Toast.makeText(AddRecordActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                // Clearing the static names keeps the next record from sending these images; the
                // activity then closes.
                imgUrl = "";
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                stopProgressDialog();
                Toast.makeText(AddRecordActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                // Names are cleared on failure too, so saving again re-uploads the images through
                // uploadFileList.
                imgUrl = "";

            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }
        });
    }


    private void startProgressDialog() {
        // The dialog is built once and reused until stopProgressDialog discards it. It is made
        // non-cancelable so the user cannot dismiss it while a request is pending.
        if (progress == null) {
            progress = LoadingDialog.createDialog(AddRecordActivity.this);
            progress.setMessage("");
        }
        if (isShowDialog) {
            progress.setCancelable(false);
            progress.show();
        }

    }

    private void stopProgressDialog() {
        // Nulling the dialog after dismissing it makes the next start create a fresh one.
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
