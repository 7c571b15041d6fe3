/*
 * Lets the current user pick local images, upload them, and view or delete the pictures already
 * saved in their album. onCreate binds the views, shows an empty grid of pending images and loads
 * the saved album into a second grid. choosePhoto opens the image picker, whose result comes back
 * through onActivityResult into mImagesPath and the upper grid; uploadPhoto posts those files and
 * reloads the album once every response has succeeded. editPhoto switches the saved grid into a
 * checkbox mode on its first press and deletes the checked pictures on its second, again reloading
 * the album. One lazily created loading dialog covers each network call.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.AlbumInfo;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.HttpResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.adapter.AlbumInfoAdapter;
import com.alnoto.housekeeper.ui.adapter.ImageGridAdapter;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;
import com.alnoto.housekeeper.widget.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import io.github.lijunguan.imgselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 上传相片页面
 */

public class UploadPhotoActivity extends ToolbarActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;//标题头
    @Bind(R.id.gv_album_pics)
    GridView gv_album_pics;//要上传的图片
    @Bind(R.id.gv_album_saved)
    GridView gv_album_saved;//保存的图片
    @Bind(R.id.choose_photo)
    Button choosePhoto;//选择图片
    @Bind(R.id.upload_photo)
    Button uploadPhoto;//上传照片
    @Bind(R.id.edit_photo)
    Button bt_editPhoto;//编辑照片，点击之后，保存的照片显示勾选框，可以选择多张照片进行删除

    /**
     * Starts as an empty list in onCreate and is replaced wholesale, not appended to, by each
     * picker result; uploadPhoto sends whatever it holds.
     */
    private ArrayList<String> mImagesPath;//存放要上传的图片路径
    private List<Bitmap> bitmapList;//要上传的图片的Bitmap

    private SelectedImgAdapter mAdapter;
    /**
     * Null whenever no dialog is open: stopProgressDialog dismisses and clears it, and
     * startProgressDialog builds a new one on demand.
     */
    private LoadingDialog progress;
    /**
     * When false, startProgressDialog still creates the dialog but never shows it.
     */
    protected boolean isShowDialog = true;

    ImageGridAdapter imageGridAdapter;
    AlbumInfoAdapter savedAdapter;
    /**
     * Counts successful upload responses for the current uploadFile call; it is reset to 0 there
     * and compared with the number of paths.
     */
    private int answered;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_upload_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mImagesPath = new ArrayList<>();

        setGridView();
        setAlbum();
    }

    //保存照片显示
    private void setAlbum(){
        savedAdapter = new AlbumInfoAdapter(UploadPhotoActivity.this);
        gv_album_saved.setAdapter(savedAdapter);
        gv_album_saved.setNumColumns(3);

        // Fetches the current user's saved pictures into a three-column grid. It runs at startup
        // and again after each successful delete or upload, so it also serves as the refresh; both
        // callbacks close the dialog opened here.
        startProgressDialog();
        //获取相册列表
        Network.getPatientApi().getAlbum(CommAppContext.getCurrentUser().uid)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<List<AlbumInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AlbumInfo>>() {
                    @Override
                    public void call(List<AlbumInfo> albumInfos) {
                        // A null list leaves the previous pictures in place, but the grid is still
                        // notified and the dialog still closes.
                        if (albumInfos != null){
                            System.out.println("相册图片数量"+albumInfos.size());

                            // A reload always leaves edit mode and restores the button label, so
                            // the next editPhoto press starts from the viewing state.
                            savedAdapter.setEditMode(false);
                            bt_editPhoto.setText("编辑照片");
                            savedAdapter.swaplist(albumInfos);
                        }
                        if (savedAdapter != null){
                            savedAdapter.notifyDataSetChanged();
                        }
                        stopProgressDialog();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(UploadPhotoActivity.this,"没有数据",Toast.LENGTH_SHORT).show();
                        stopProgressDialog();
                        // On failure the saved grid is emptied; no retry is made.
                        if (savedAdapter != null) savedAdapter.clear();
                        System.out.println("没有数据");
                        throwable.printStackTrace();
                    }
                });
    }

    private void setGridView(){
        imageGridAdapter = new ImageGridAdapter(this);
        gv_album_pics.setAdapter(imageGridAdapter);
        imageGridAdapter.setEditMode(false);
        imageGridAdapter.swapDatas(mImagesPath);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume: the toolbar's own title is blanked and the separate title view
        // carries the page name.
        mToolbar.setTitle("");
        mToolbarTitle.setText("上传相册");
    }

    //编辑照片
    @OnClick(R.id.edit_photo)
    public void editPhoto(){
        // An empty or not yet loaded album only shows a toast. Otherwise the first press turns on
        // checkboxes and relabels the button, and the second press deletes the checked pictures.
        if (savedAdapter == null || savedAdapter.getCount() == 0 ){
            Toast.makeText(this,"相册没有图片",Toast.LENGTH_SHORT).show();
        }else {
            if (!savedAdapter.isEditMode()){
                bt_editPhoto.setText("删除照片");
                savedAdapter.setEditMode(true);
                savedAdapter.notifyDataSetChanged();
            }else {
                List<AlbumInfo>  checkedPics = savedAdapter.getCheckPics();
                String ids = "";
                if (checkedPics.size() == 0){
                    Toast.makeText(this,"请勾选想要删除的图片",Toast.LENGTH_SHORT).show();
                }else {
                    // Joins the checked ids with commas and no trailing comma; checked ids 4, 9
                    // and 12 give "4,9,12".
                    for (int i = 0 ; i < checkedPics.size(); i ++){
                        if (i == checkedPics.size()-1){
                            ids += checkedPics.get(i).getId();
                        }else {
                            ids += checkedPics.get(i).getId() +",";
                        }
                    }
                    startProgressDialog();
                    Network.getPatientApi().deleteAlbum(ids)
                            .debounce(500, TimeUnit.MILLISECONDS)
                            .map(new HttpResultFunc<Void>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    Toast.makeText(UploadPhotoActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                                    stopProgressDialog();
                                    // Reloading the album also leaves edit mode. On failure
                                    // setAlbum is not called, so the grid stays in edit mode for
                                    // another try.
                                    setAlbum();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    Toast.makeText(UploadPhotoActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
                                    stopProgressDialog();
                                    throwable.printStackTrace();
                                }
                            });
                }
            }
        }
    }

    //选择相片，跳转到选择图片视图
    @OnClick(R.id.choose_photo)
    public void choosePhoto(){
        // Opens the library picker in select mode 1 with up to 100 images, three columns, a camera
        // entry and the app's primary color; the chosen paths return through onActivityResult.
        ImageSelector.getInstance()
                .setSelectModel(1)
                .setMaxCount(100)
                .setGridColumns(3)
                .setShowCamera(true)
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .startSelect(this);
    }

    //上传照片
    @OnClick(R.id.upload_photo)
    public void uploadPhoto(){
        // Rejects a null or empty selection before any dialog opens. The try covers only
        // exceptions thrown while uploadFile builds and starts the requests; server failures
        // arrive later in the response handler's onFailure.
        if (mImagesPath == null || mImagesPath.size() <= 0){
            Toast.makeText(this,"没有图片",Toast.LENGTH_SHORT).show();
        }else {
            try {
                startProgressDialog();
                System.out.println("http://upload.example/index.php?s=/dapi/member/addpics/fuid/"+ CommAppContext.getCurrentUser().uid);
                uploadFile(mImagesPath,"http://upload.example/index.php?s=/dapi/member/addpics/fuid/"+ CommAppContext.getCurrentUser().uid);
            }catch (Exception e){
                e.printStackTrace();
                stopProgressDialog();
                Toast.makeText(this,"上传失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the picker is used, so a cancelled pick keeps the earlier
        // selection. The path list is replaced, and the adapter is set on the grid again after the
        // swap.
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片
        if (requestCode == ImageSelector.REQUEST_SELECT_IMAGE && resultCode == RESULT_OK){
            mImagesPath = data.getStringArrayListExtra(ImageSelector.SELECTED_RESULT);
            if (mImagesPath != null){
                imageGridAdapter.swapDatas(mImagesPath);
                gv_album_pics.setAdapter(imageGridAdapter);
            }
        }
    }

    /*
     * 上传单个或多个图片
     */
    public void  uploadFile(final List<String> path, String url) throws  Exception{
        // path数组中的值是要上传的文件的路径
        File[] file = new File[path.size()];
        //将文件绑定到文件数组
        for (int i = 0; i < path.size(); i++) {
            // Each path is wrapped in a File. Each file is then checked to exist and be non-empty,
            // added to one shared RequestParams under the key "uploadfile", and posted to url with
            // its own response handler.
            file[i] = new File(path.get(i));
        }

        //配置AsyncHttpClient
        AsyncHttpClient client = new AsyncHttpClient();
        //创建参数对象
        RequestParams params = new RequestParams();
        answered = 0;
        //加入多个上传文件
        for (int i = 0; i < path.size(); i++){
            if(file[i].exists() && file[i].length()>0){
                params.put("uploadfile", file[i]);
            }else{
                // The first missing or empty file shows a toast, closes the dialog and returns, so
                // the files after it are not posted.
                Toast.makeText(this, "文件不存在",Toast.LENGTH_SHORT).show();
                stopProgressDialog();
                return;
            }
            //执行上传操作,post,绑定的参数，上传请求处理的监听
            client.post(url, params, new AsyncHttpResponseHandler() {
                //异步请求成功:
                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {
                    //返回字符串的处理
                    String msg = new String(responseBody);
                    System.out.println("statusCode====="+statusCode);
                    System.out.println("responseBody====="+msg);
                    // Completion is counted, not ordered. With three paths, the third successful
                    // response, from whichever request, closes the dialog, empties the pending
                    // grid and reloads the album.
                    if (++answered == path.size()) {
                        stopProgressDialog();
                        Toast.makeText(UploadPhotoActivity.this,"上传成功",Toast.LENGTH_SHORT).show();
                        imageGridAdapter.clear();
                        setAlbum();
                    }
                }

                //上传失败
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] binaryData, Throwable error) {
                    // Any single failure closes the dialog and shows a toast. answered only grows
                    // on success, so with one failure out of three the count stops at two and the
                    // cleanup in onSuccess does not run.
                    stopProgressDialog();
                    Toast.makeText(UploadPhotoActivity.this,"上传失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRetry(int retryNo) {
                    super.onRetry(retryNo);
                }
            });
        }
    }

    private void startProgressDialog() {
        // The dialog is built once and kept until stopProgressDialog clears the reference.
        if (progress == null) {
            progress = LoadingDialog.createDialog(this);
            progress.setMessage("");
        }
        if (isShowDialog) {
            progress.setCancelable(false);//控制dialog是可以取消 消失 true可以消失 false无法消失
            progress.show();
        }
    }

    private void stopProgressDialog() {
        // Does nothing when no dialog exists. Nulling the reference makes the next start build a
        // fresh dialog.
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    /**
     * RecyclerView adapter that shows image paths as square, center-cropped thumbnails loaded
     * through the given Glide RequestManager; refreshData replaces the list and redraws every
     * item.
     */
    static class SelectedImgAdapter extends RecyclerView.Adapter<SelectedImgAdapter.ImgViewHolder> {

        List<String> mData = new ArrayList<>();
        private RequestManager mRequestManager;

        public SelectedImgAdapter(RequestManager requestManager) {
            mRequestManager = requestManager;
        }

        @Override
        public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each cell is a third of the parent's width on both sides, using integer division: a
            // 1080-pixel-wide parent gives 360 by 360 cells, and a parent not yet laid out (width
            // 0) gives zero-size cells.
            imageView.setLayoutParams(new GridLayoutManager.LayoutParams(parent.getWidth() / 3, parent.getWidth() / 3));
            return new ImgViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(ImgViewHolder holder, int position) {
            // The item view is the ImageView itself, so itemView is cast back to load the path at
            // this position.
            mRequestManager.load(mData.get(position)).into(((ImageView) holder.itemView));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public void refreshData(List<String> data) {
            mData = data;
            notifyDataSetChanged();
        }

        static class ImgViewHolder extends RecyclerView.ViewHolder {

            public ImgViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
