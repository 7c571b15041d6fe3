/*
 * Posts a text message, optionally with picked images, from the doctor-channel screen. Images come
 * back from ImageSelector into onActivityResult and are shown in the grid through
 * ImageGridAdapter. On submit, each image in the adapter's upload list is compressed with Luban
 * and uploaded in a chained sequence. The returned server file names build up in the static
 * imgUrl, and the successful uploads are counted in answered. When that count reaches the list
 * size, submitMsg posts the text together with imgUrl. startProgressDialog and stopProgressDialog
 * share one lazily created dialog, which is dismissed on every failure path and at the end of each
 * request.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.adapter.ImageGridAdapter;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;
import com.alnoto.housekeeper.util.DisplayUtils;
import com.alnoto.housekeeper.widget.LoadingDialog;
import com.alnoto.housekeeper.widget.MyGridView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import io.github.lijunguan.imgselector.ImageSelector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * A single onClick handles the picture, submit and edit buttons, dispatching on the view id.
 */
public class DocWayMsgActivity extends ToolbarActivity implements View.OnClickListener {
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.bt_msg_pic)
    Button btMsgPic;
    @Bind(R.id.gv_msg_pics)
    MyGridView gvMsgPics;
    @Bind(R.id.bt_msg_submit)
    Button btMsgSubmit;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.bt_edit_service_pics)
    Button btEditServicePics;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Null until the first image pick returns. After that it holds only the paths from the latest
     * selection, replaced on each result.
     */
    ArrayList<String> imagesPath;
    ImageGridAdapter imageGridAdapter;
    /**
     * Null whenever no dialog exists. stopProgressDialog resets it, so each startProgressDialog
     * after a stop builds a fresh dialog.
     */
    private LoadingDialog progress;
    /**
     * When false, startProgressDialog still creates the dialog but does not show it.
     */
    protected boolean isShowDialog = true;
    /**
     * Static, so it outlives this activity instance. uploadFileList resets it, each upload
     * response prepends a file name to it, and both outcomes of submitMsg reset it.
     */
    private static String imgUrl;
    /**
     * Number of successful uploads in the current run. It is compared with the list size to decide
     * when to post the message.
     */
    private int answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the listener calls below, because the bound fields stay null until this
        // call.
        ButterKnife.bind(this);

        btMsgPic.setOnClickListener(this);
        btMsgSubmit.setOnClickListener(this);
        btEditServicePics.setOnClickListener(this); //关联编辑响应事件

        imageGridAdapter = new ImageGridAdapter(this); //GridView图片编辑模式适配器
        imageGridAdapter.setEditMode(false); //设置无编辑模式
        // imagesPath is still null at this point, because it is only assigned in onActivityResult.
        imageGridAdapter.swapDatas(imagesPath); //使用适配器管理已选中的图片列表
        gvMsgPics.setAdapter(imageGridAdapter);
        imageGridAdapter.removeChecked(); //初始化删除选择列表
    }

    /**
     * Releases the selection and the adapter's data. imgUrl is static and is not touched here.
     */
    @Override
    protected void onDestroy() { //释放临时数据
        super.onDestroy();
        if (imageGridAdapter.getChecked() !=null){
            imageGridAdapter.removeChecked();
        }
        if (imagesPath != null){
            imagesPath.clear();
        }
        if (imageGridAdapter != null){
            imageGridAdapter.clear();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_doc_way_msg;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the toolbar's own title so that only mToolbarTitle shows the screen name.
        mToolbar.setTitle("");
        mToolbarTitle.setText("医生通道");
        int display_width = getResources().getDisplayMetrics().widthPixels;
        int padding = DisplayUtils.dip2px(12, this); //获取GridView内边距
        int grid_width = DisplayUtils.dip2px(116, this); //获取GridView条目宽度
        // Integer division drops the remainder. For example, if the padding comes to 36 px and an
        // item to 348 px, a 1080 px wide screen gives (1080 − 36) / 348 = 3 columns.
        int numColumns = (display_width - padding) / grid_width; //计算在当前屏幕下显示的列数
        gvMsgPics.setNumColumns(numColumns);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_edit_service_pics: //图片编辑按钮
                if (imageGridAdapter != null) { //确保图片选择控件不为空
                    // Pressing the button while in edit mode clears the checked items. Outside
                    // edit mode, it enters edit mode only when both the upload list and the
                    // checked list exist.
                    if (imageGridAdapter.isEditMode()) { //判断当前是否处于编辑模式
                        imageGridAdapter.removeChecked(); //移除所有选中条目
                    } else {
                        if (imageGridAdapter.getUpList() != null) { //确保图片列表不为空
                            if (imageGridAdapter.getChecked() != null) { //如果选中列表不为空，则进入编辑模式
                                imageGridAdapter.setEditMode(true);
                            }
                            imageGridAdapter.notifyDataSetChanged(); //通知图片选择控件刷新
                        }
                    }
                } else {
                    Toast.makeText(this, "没有可编辑图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_msg_pic:
                // Allows up to three images in a three-column picker with a camera option. The
                // chosen paths come back through onActivityResult with REQUEST_SELECT_IMAGE.
                ImageSelector.getInstance()
                        .setSelectModel(1)
                        .setMaxCount(3).setGridColumns(3)
                        .setShowCamera(true).setToolbarColor(getResources().getColor(R.color.colorPrimary))
                        .startSelect(this);
                break;
            case R.id.bt_msg_submit:
                // An empty message stops here, before any upload or post starts.
                if (TextUtils.isEmpty(etContent.getText())) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // If the adapter has an upload list, the images go first and submitMsg is
                    // called from the last successful upload callback. Otherwise the text is
                    // posted at once with whatever imgUrl currently holds.
                    if (imageGridAdapter != null && imageGridAdapter.getUpList() != null){
                        try {
                            uploadFileList(imageGridAdapter.getUpList());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }else {
                        submitMsg();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the user's uid, the accumulated image names, the trimmed text and a pid of 0 as one
     * POST. Success shows a toast, dismisses the dialog and closes the screen. Failure keeps the
     * screen open so the user can retry.
     */
    private void submitMsg() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("uid", CommAppContext.getCurrentUser().uid);
        params.put("img", imgUrl);
        params.put("content", etContent.getText().toString().trim());
        params.put("pid", 0);
        String url = "http://app.example/index.php?s=/Dapi/comment/Doadd";
        System.out.println("url===   " + url);
        System.out.println("params===   " + params.toString());
        startProgressDialog();

        client.post(url, params, new AsyncHttpResponseHandler() {
            // 上传成功时
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // Decodes the response bytes with the platform default charset, only for logging.
                String s = new String(response);
                System.out.println("statusCode=====" + statusCode);
                System.out.println("responseBody=====" + s);
                Toast.makeText(DocWayMsgActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
                // finish does not end this method, so the reset below still runs.
                finish();
                imgUrl = "";
            }

            // 上传失败时
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                  Throwable e) {
                Toast.makeText(DocWayMsgActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
                stopProgressDialog();
                // Resetting here as well keeps a failed attempt's names out of the next
                // submission.
                imgUrl = "";
            }

            @Override
            public void onRetry(int retryNo) {
                // 返回重试次数
                super.onRetry(retryNo);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelector.REQUEST_SELECT_IMAGE) { //判断请求码,也可以使用switch
            if (resultCode == RESULT_OK) { //判断返回码,必须是图片系统返回的
                // Replaces the previous selection rather than adding to it. Whether the grid keeps
                // earlier images depends on addData.
                imagesPath = data.getStringArrayListExtra(ImageSelector.SELECTED_RESULT); //获取到图片列表
                if (imagesPath != null) { //如果列表不为空
                    imageGridAdapter.addData(imagesPath);
                    // Turns on edit mode after every successful pick, which is what lets the edit
                    // button clear checked items.
                    imageGridAdapter.setEditMode(true);
                    imageGridAdapter.notifyDataSetChanged(); //通知GridView刷新
                }
            }
        }
    }

    /**
     * Starts an upload run. It clears imgUrl and answered so that the completion check counts only
     * this run, shows the dialog, and starts the chain at index 0.
     */
    private void uploadFileList(ArrayList<String> imagesPathList) throws FileNotFoundException {
        imgUrl ="";
        answered = 0;
        AsyncHttpClient client = new AsyncHttpClient();
        String url = "http://app.example/index.php?s=/dapi/member/addRimg/fuid/" + CommAppContext.getCurrentUser().uid;
        System.out.println("url=====" + url);
        startProgressDialog();

        // The array snapshot is what compressFile indexes by position. The completion count is
        // still measured against imagesPathList.size().
        compressFile(client,imagesPathList,0,imagesPathList.toArray(new String[imagesPathList.size()]));
    }

    /**
     * Handles files[index], then chains to index + 1 from its own compression callback. With three
     * files, compressing 0 starts compressing 1 and then posts upload 0, and compressing 1 starts
     * 2 and posts upload 1. Uploads therefore overlap and may answer in any order. Requires 0 <=
     * index < files.length.
     */
    private void compressFile(final AsyncHttpClient client, final ArrayList<String> imagesPathList, final int index, final String... files) {
        final String url = "http://app.example/index.php?s=/dapi/member/addRimg/fuid/" + CommAppContext.getCurrentUser().uid;
        final File file = new File(files[index]);
        // A missing or zero-length file ends the chain here. Later files are never compressed, and
        // answered cannot reach the list size, so no message is posted.
        if (!file.exists()){
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            stopProgressDialog();
        }else if (file.length() <= 0){
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            stopProgressDialog();
        }else {
            // The output goes to the app cache directory, with a timestamp and the original file
            // name after the compress_ prefix.
            String fileName = getCacheDir().getPath() + "/compress_" + System.currentTimeMillis() +file.getName();
            System.out.println("fileName===================================" +fileName);
            Luban.get(this)
                    .load(file)
                    .putGear(Luban.THIRD_GEAR)
                    .setFilename(fileName)

                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            System.out.println("压缩开始");
                        }

                        @Override
                        public void onSuccess(File fileCompress) {
                            System.out.println("压缩成功===" + fileCompress.getAbsolutePath());
                            // The next compression starts before this file's upload is posted. The
                            // last index starts nothing further.
                            if (index < files.length - 1){
                                compressFile(client,imagesPathList,index + 1, files);
                            }
                            try {
                                RequestParams params = new RequestParams();
                                // Putting a file into the params can throw FileNotFoundException.
                                // That case is handled by the catch below, which dismisses the
                                // dialog.
                                params.put("uploadfile", fileCompress);
                                System.out.println("params=====" + params.toString());

                                client.post(url, params, new AsyncHttpResponseHandler() {
                                    // 上传成功时
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers,
                                                          byte[] response) {
                                        String s = new String(response);
                                        System.out.println("statusCode=====" + statusCode);
                                        System.out.println("responseBody=====" + s);
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            String file = jsonObject.getString("file");
                                            // The new name is prepended without a separator. If
                                            // the responses return x.jpg and then y.jpg, imgUrl
                                            // becomes y.jpgx.jpg.
                                            imgUrl = file + imgUrl;
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // A reply without a readable file field is treated as
                                            // a failed upload and is not counted.
                                            onFailure(statusCode, headers, response, e);
                                            return;
                                        }
                                        // Only the response that brings the success count up to
                                        // the list size posts the message. With three images, the
                                        // third successful reply does it, whichever file it
                                        // belongs to.
                                        if (++answered == imagesPathList.size()) {
                                            // The dialog is dismissed first because submitMsg
                                            // starts its own. Since stopProgressDialog nulls
                                            // progress, a new dialog is created for the post.
                                            stopProgressDialog();
                                            System.out.println("上传图片名====" + imgUrl);
                                            submitMsg();
                                            Toast.makeText(DocWayMsgActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    // 上传失败时
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers,
                                                          byte[] errorResponse, Throwable e) {
                                        // One failed upload leaves the other uploads running, but
                                        // answered can then never reach the total, so the message
                                        // is not posted in this run.
                                        Toast.makeText(DocWayMsgActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                        stopProgressDialog();
                                    }
                                });
                            } catch (FileNotFoundException e) {
                                stopProgressDialog();
                                Toast.makeText(DocWayMsgActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure ends the chain at this file, so later files
                            // are neither compressed nor uploaded.
                            System.out.println("压缩失败");
                            e.printStackTrace();
                            stopProgressDialog();
                            Toast.makeText(DocWayMsgActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }).launch();
        }
    }


    /**
     * Reuses the existing dialog if one is open. Otherwise it creates one with an empty message.
     * Making it non-cancelable keeps the user from dismissing it with back while a request is
     * running.
     */
    private void startProgressDialog() {
        if (progress == null) {
            progress = LoadingDialog.createDialog(this);
            progress.setMessage("");
        }
        if (isShowDialog) {
            progress.setCancelable(false);
            progress.show();
        }

    }


    /**
     * Calling this when no dialog exists does nothing, so several failure paths can each call it.
     */
    private void stopProgressDialog() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }

    }
}
