/*
 * Profile editing screen for the current user. It fills a form from the cached Info record, lets
 * the user choose birthday, sex and education through pickers, replace the avatar, add certificate
 * images or delete existing ones, and saves through updatemember. onCreate binds views, starts
 * getInfo, sets up pickers and grid columns, then fills the form from CommAppContext.getInfo();
 * getInfo later refreshes that cache and refills the form. The static pickType tells
 * onActivityResult whether the returned paths are an avatar or certificates. Saving calls
 * updatemember directly, or, when certificate images are pending, uploads them first and saves
 * once the count of successful upload responses reaches the number of images.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Avatar;
import com.alnoto.housekeeper.data.entity.HttpListResult;
import com.alnoto.housekeeper.data.entity.Info;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.HttpResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.adapter.ImageGridAdapter;
import com.alnoto.housekeeper.ui.adapter.ZhengshuAdapter;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;
import com.alnoto.housekeeper.util.DisplayUtils;
import com.alnoto.housekeeper.util.TimeUtils;
import com.alnoto.housekeeper.widget.AddressInitTask;
import com.alnoto.housekeeper.widget.LoadingDialog;
import com.alnoto.housekeeper.widget.MyGridView;

import cz.msebera.android.httpclient.Header;

import io.github.lijunguan.imgselector.ImageSelector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InfomationActivity extends ToolbarActivity {

    private static final String TAG = "InfomationActivity";

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.frag_change_info_img)
    ImageView mFragChangeInfoImg;
    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.et_sex)
    EditText mEtSex;
    @Bind(R.id.et_birthday)
    EditText mEtBirthday;
    @Bind(R.id.change_info_address)
    EditText mChangeInfoAddress;
    @Bind(R.id.change_info_specia)
    EditText mChangeInfoSpecia;
    @Bind(R.id.change_info_family_status)
    EditText mEtfamilyStatus;
    @Bind(R.id.change_info_experience)
    EditText mEtexperience;
    @Bind(R.id.change_info_special)
    EditText mEtinfoSpecial;
    @Bind(R.id.bt_change_info_add_pics)
    Button bt_add_pics;
    @Bind(R.id.bt_change_info_edit_pics)
    Button bt_edit_pics;
    @Bind(R.id.gv_change_info_pics)
    MyGridView gv_pics;
    /**
     * Holds certificate images the user picked but has not uploaded yet. It stays null until the
     * multi-select picker returns, and the save action treats a null adapter or a null getUpList()
     * as nothing to upload.
     */
    private ImageGridAdapter localImgsAdapter;
    /**
     * Shows the certificates already stored on the server. It is null until setContent sees a
     * certificate list, which is why edit_pics and onBackPressed check for null first.
     */
    ZhengshuAdapter zhengshuAdapter;
    @Bind(R.id.gv_change_info_zhengshu)
    MyGridView gvChangeInfoZhengshu;
    /**
     * Birthday picker. setView limits it to the 80 years up to the current one and opens it on
     * today.
     */
    private TimePickerView mPvTime;
    private OptionPicker mPicker;
    /**
     * 性别
     */
    private OptionPicker mPicker_sex;
    /**
     * 文化程度
     */
    private OptionPicker mPicker_edu;
    /**
     * 血型
     */
    private OptionPicker mPicker_blood;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.frag_change_photo)
    Button fragChangePhoto;
    /**
     * Captured when the menu is inflated; the save handling below works through the item id rather
     * than through this reference.
     */
    private MenuItem mMenuItem_save;
    EditText mEtProvince;
    @Bind(R.id.change_info_sex_btn)
    Button changeInfoSexBtn;
    @Bind(R.id.change_info_sex_ll)
    LinearLayout changeInfoSexLl;
    @Bind(R.id.change_info_title_btn)
    Button changeInfoTitleBtn;
    @Bind(R.id.change_info_title_ll)
    LinearLayout changeInfoTitleLl;
    @Bind(R.id.et_huji_province)
    public EditText etHujiProvince;
    @Bind(R.id.et_huji_city)
    public EditText etHujiCity;
    @Bind(R.id.change_huji_ll)
    LinearLayout changeHujiLl;
    @Bind(R.id.ll_info_huji)
    LinearLayout llInfoHuji;

    /**
     * Layout for this screen. It must contain every id the view binder requires, or binding fails
     * when the screen opens.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_infomation;
    }

    @Override
    public boolean canBack() {
        return true;
    }


    /**
     * Collects the file names returned by certificate uploads and is sent as the image argument of
     * updatemember. Because it is static, its value is shared across instances. It is reset to
     * empty when a batch starts and after a successful save.
     */
    private static String imgUrl;
    /**
     * 0 means the avatar picker was opened and 1 means the certificate picker. It is set just
     * before startSelect and read in onActivityResult. Being static, it persists across activity
     * instances in the same process.
     */
    private static int pickType = 0;
    /**
     * When false, startProgressDialog still creates the dialog but does not show it.
     */
    protected boolean isShowDialog = true;
    /**
     * Created lazily by startProgressDialog and set back to null by stopProgressDialog, so a start
     * after a stop builds a fresh dialog.
     */
    private LoadingDialog progress;

    /**
     * Views must be bound before getInfo's callback or setContent can touch them. setContent runs
     * immediately with the cached Info and runs again when getInfo's response arrives. It
     * dereferences that cached Info, so the cache must already be set when this screen opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getInfo();
        setView();
        setContent();
    }

    /**
     * Requests the current user's Info on the io scheduler and unwraps it with HttpListResultFunc.
     * Back on the main thread it caches the result and refills the form; an error only dismisses
     * any progress dialog and prints the trace. It is also called after a successful certificate
     * deletion so the grid matches the server.
     */
    private void getInfo() {
        Network.getPatientApi().getInfo(CommAppContext.getCurrentUser().uid).debounce(800, TimeUnit.MILLISECONDS)
                .map(new HttpListResultFunc<Info>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Info>() {
                    @Override
                    public void call(Info info) {
                        // Caching comes first because setContent reads from CommAppContext, not
                        // from this argument.
                        CommAppContext.setInfo(info);
                        setContent();
                        stopProgressDialog();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        stopProgressDialog();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Copies each non-null Info field into its form view. A null field leaves whatever text the
     * view already holds.
     */
    private void setContent() {
        Info info = CommAppContext.getInfo();
        if (info.name != null) {
            mEtNickname.setText(info.name);
        }
        if (info.sex != null) {
            // The server's sex code "0" shows as 男 and any other non-null value shows as 女. Saving
            // maps back the other way: 男 becomes "0" and anything else becomes "1".
            mEtSex.setText(info.sex.equals("0") ? "男" : "女");
            // The birthday is shown only when year, month and day are all non-zero, for example
            // 1990, 05, 03 shown as 1990-05-03. This check is nested in the sex branch, so a null
            // sex also skips the birthday.
            if (!info.birthyear.equals("0") && !info.birthmonth.equals("0") && !info.birthday.equals("0")) {
                mEtBirthday.setText(info.birthyear + "-" + info.birthmonth + "-" + info.birthday);
            }
        }
        if (info.xueli != null) {
            mChangeInfoSpecia.setText(info.xueli);
        }
        if (info.adress != null) {
            mChangeInfoAddress.setText(info.adress);
        }
        if (info.jiating != null) {
            mEtfamilyStatus.setText(info.jiating);
        }
        if (info.jiazhengjingli != null) {
            mEtexperience.setText(info.jiazhengjingli);
        }
        if (info.content != null) {
            mEtinfoSpecial.setText(info.content);
        }
        if (info.province != null) {
            etHujiProvince.setText(info.province);
        }
        if (info.city != null) {
            etHujiCity.setText(info.city);
        }
        // A new adapter is built from the current certificate list each time. It replaces the
        // previous adapter along with whatever selection that adapter held.
        if (info.getZhengshu() != null) {
            zhengshuAdapter = new ZhengshuAdapter(this, info.getZhengshu());
            gvChangeInfoZhengshu.setAdapter(zhengshuAdapter);
        }

    }


    private void setView() {
        // Computes how many columns fit: (screen width − 12dp) / 116dp, using integer division. If
        // dip2px gives 36 px and 348 px, a 1080 px wide screen gets (1080 − 36) / 348 = 3 columns.
        // Both grids use the same count.
        int GV = (getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(12, this)) / DisplayUtils.dip2px(116, this);
        gv_pics.setNumColumns(GV);
        gvChangeInfoZhengshu.setNumColumns(GV);
        // The city and province fields both start the same AddressInitTask. The task receives this
        // activity plus the current province and city texts as its arguments.
        etHujiCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressInitTask task = new AddressInitTask(InfomationActivity.this, true);
                task.execute("" + etHujiProvince.getText().toString(), "" + etHujiCity.getText().toString());
            }
        });
        etHujiProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressInitTask task = new AddressInitTask(InfomationActivity.this, true);
                task.execute("" + etHujiProvince.getText().toString(), "" + etHujiCity.getText().toString());
            }
        });
        // Year, month and day picker covering the current year minus 80 through the current year.
        // Non-cyclic wheels stop at the range ends.
        mPvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        mPvTime.setRange(calendar.get(Calendar.YEAR) - 80, calendar.get(Calendar.YEAR));
        mPvTime.setTime(new Date());
        mPvTime.setCyclic(false);
        mPvTime.setCancelable(true);
//时间选择后回调
        mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date) {
                // Keeps the first 10 characters of the formatted date. The save code slices this
                // text at 0–4, 5–7 and 8–10, so it expects a ten-character year-month-day form
                // such as 1990-05-03.
                String t = TimeUtils.getTime(date).substring(0, 10);
                mEtBirthday.setText(t);
            }
        });
        // With no key listener the user cannot type here; a click opens the date picker instead.
        // The sex and education fields below use the same arrangement.
        mEtBirthday.setKeyListener(null);
        mEtBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPvTime.show();
            }
        });
        // The two labels match the text setContent writes and the text the save code compares
        // against 男.
        mPicker_sex = new OptionPicker(this, new String[]{
                "男", "女"
        });
        // 可以对每个条目进行染色
        mPicker_sex.setTopBackgroundColor(0xFFEEEEEE);
        mPicker_sex.setTopLineColor(0xFFEE0000);
        mPicker_sex.setCancelTextColor(0xFF33B5E5);
        mPicker_sex.setSubmitTextColor(0xFF33B5E5);
        mPicker_sex.setTextColor(0xFFFF0000, 0xFF999999);
        mPicker_sex.setLineColor(0xFFEE0000);
        mPicker_sex.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                mEtSex.setText(option);
            }
        });
        mEtSex.setKeyListener(null);
        mEtSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPicker_sex.show();
            }
        });
        // The chosen education level is written into mChangeInfoSpecia, the same field setContent
        // fills from info.xueli.
        mPicker_edu = new OptionPicker(this, new String[]{
                "小学", "初中", "高中", "本科", "研究生", "博士"
        });
        // 可以对每个条目进行染色
        mPicker_edu.setTopBackgroundColor(0xFFEEEEEE);
        mPicker_edu.setTopLineColor(0xFFEE0000);
        mPicker_edu.setCancelTextColor(0xFF33B5E5);
        mPicker_edu.setSubmitTextColor(0xFF33B5E5);
        mPicker_edu.setTextColor(0xFFFF0000, 0xFF999999);
        mPicker_edu.setLineColor(0xFFEE0000);
        mPicker_edu.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                mChangeInfoSpecia.setText(option);
            }
        });
        mChangeInfoSpecia.setKeyListener(null);
        mChangeInfoSpecia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPicker_edu.show();
            }
        });


    }

    /**
     * Reloads the avatar from CommAppContext, cropped to a circle, each time the screen comes
     * back. After uploadFile caches a new avatar, later resumes show it too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mToolbar.setTitle("");
        mToolbarTitle.setText(getResources().getString(R.string.infomation));
        //头像初始化
        Glide.with(this)
                .load(CommAppContext.getAvatar())
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(this))
                .into(mFragChangeInfoImg);


    }

    /**
     * 拍照
     */
    @OnClick(R.id.frag_change_photo)
    public void take_photo() {
        // Marks the result as an avatar before launching the picker. Model 0 with a maximum of 1
        // lets the user pick one image or take a photo.
        pickType = 0;
        ImageSelector.getInstance()
                .setSelectModel(0)                                          //设置单选或多选
                .setMaxCount(1)                                             //设置可选择图片的最大张数
                .setGridColumns(3)                                          //设置图片列表每行有几列
                .setShowCamera(true)                                        //设置列表中是否有拍照这一项
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .startSelect(this);

    }

    /**
     * 添加证书图片
     */
    @OnClick(R.id.bt_change_info_add_pics)
    public void add_pics() {
        // Marks the result as certificates. Model 1 allows up to 9 images; they go into the local
        // grid and are uploaded only when the user saves.
        pickType = 1;
        ImageSelector.getInstance()
                .setSelectModel(1)                                          //设置单选或多选
                .setMaxCount(9)                                             //设置可选择图片的最大张数
                .setGridColumns(3)                                          //设置图片列表每行有几列
                .setShowCamera(true)                                        //设置列表中是否有拍照这一项
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .startSelect(this);
    }

    /**
     * 编辑证书
     */
    @OnClick(R.id.bt_change_info_edit_pics)
    public void edit_pics() {
        // Nothing can be edited without server certificates. With certificates, the first tap
        // enters edit mode and relabels the button, and the next tap deletes whatever is checked.
        if (zhengshuAdapter == null || zhengshuAdapter.getCount() == 0) {
            Toast.makeText(this, "没有证书图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!zhengshuAdapter.isEditMode()) {
            bt_edit_pics.setText("删除图片");
            zhengshuAdapter.setEditMode(true);
            zhengshuAdapter.notifyDataSetChanged();

        } else {
            // Joins the checked ids with commas and no trailing comma, so ids 4, 7 and 9 become
            // "4,7,9". With nothing checked, an empty string is sent.
            String deImgId = "";
            for (int i = 0; i < zhengshuAdapter.getCheckPics().size(); i++) {
                if (i == zhengshuAdapter.getCheckPics().size() - 1) {
                    deImgId = deImgId + zhengshuAdapter.getCheckPics().get(i).getId();
                } else {
                    deImgId = deImgId + zhengshuAdapter.getCheckPics().get(i).getId() + ",";
                }
            }

            // On success this leaves edit mode, restores the button label and calls getInfo, whose
            // setContent builds a new grid adapter. On failure edit mode stays on, so the user can
            // try again.
            Network.getPatientApi().deleteZhengshu(deImgId)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map(new HttpResultFunc<Void>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            Toast.makeText(InfomationActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            zhengshuAdapter.setEditMode(false);
                            bt_edit_pics.setText("编辑证书图片");
                            stopProgressDialog();
                            getInfo();

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(InfomationActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            stopProgressDialog();
                            throwable.printStackTrace();
                        }
                    });

        }

    }

    /**
     * While the certificate grid is in edit mode, back only leaves edit mode and restores the
     * label. Otherwise it behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (zhengshuAdapter == null || zhengshuAdapter.getCount() == 0) {
            super.onBackPressed();
            return;
        }
        if (zhengshuAdapter.isEditMode()) {
            zhengshuAdapter.setEditMode(false);
            zhengshuAdapter.notifyDataSetChanged();
            bt_edit_pics.setText("编辑证书图片");
        } else {
            super.onBackPressed();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the image selector are handled; anything else is ignored.
        if (requestCode == ImageSelector.REQUEST_SELECT_IMAGE && resultCode == RESULT_OK) {
            if (pickType == 0) {
                // Only the first path is used, matching the picker's maximum of 1.
                final ArrayList<String> imagesPath = data.getStringArrayListExtra(ImageSelector.SELECTED_RESULT);
                // Shows the picked image at once as a circular bitmap, then uploads it. On success
                // uploadFile reloads the header image from the avatar address the server returned.
                if (imagesPath != null) {
                    //头像初始化
                    Glide.with(this)
                            .load(imagesPath.get(0))
                            .asBitmap()
                            .into(new BitmapImageViewTarget(mFragChangeInfoImg) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    mFragChangeInfoImg.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                    Log.i(TAG, "onResponse:" + "imagesPath =  " + imagesPath.get(0));
                    try {
                        // The upload address ends with the current user's uid. Exceptions from
                        // uploadFile are only printed.
                        uploadFile(imagesPath.get(0), "http://api.example/index.php?s=/Dapi/Member/uploadFace/uid/" + CommAppContext.getCurrentUser().uid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (pickType == 1) {
                ArrayList<String> imagesPath;
                imagesPath = data.getStringArrayListExtra(ImageSelector.SELECTED_RESULT);
                if (imagesPath != null) {
                    // A new adapter replaces any earlier local selection instead of adding to it.
                    // Its getUpList is what the save action uploads.
                    localImgsAdapter = new ImageGridAdapter(this);
                    localImgsAdapter.swapDatas(imagesPath);
                    gv_pics.setAdapter(localImgsAdapter);
                }
            }
        }
    }

    /**
     * Counts successful upload responses in the current batch. When it equals the number of
     * images, the profile is saved.
     */
    private static int tempCount = 0;

    /**
     * 上传文件
     *
     * @param imagesPathList
     */
    private void uploadFileList(final ArrayList<String> imagesPathList) throws FileNotFoundException {
        // Batch state is reset before any request is posted, so names and counts from an earlier
        // batch cannot leak in.
        imgUrl = "";
        tempCount = 0;
        File[] file = new File[imagesPathList.size()];
        for (int i = 0; i < imagesPathList.size(); i++) {
            file[i] = new File(imagesPathList.get(i));
        }

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        for (int i = 0; i < imagesPathList.size(); i++) {
            // A missing or zero-length file stops the loop with a toast. Requests already posted
            // for earlier files keep running.
            if (file[i].exists() && file[i].length() > 0) {
                params.put("uploadfile", file[i]);
            } else {
                Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
                return;
            }
            String url = "http://api.example/index.php?s=/dapi/member/addRimg/uid/" + CommAppContext.getCurrentUser().uid;
            System.out.println(url);
            // Called once per request. Because stopProgressDialog nulls progress, a start that
            // follows a stop creates a new dialog.
            startProgressDialog();

            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Counted before parsing. The catch block below takes the count back if the
                    // body is not the expected JSON.
                    tempCount += 1;
                    String s = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(s);
                        String file = json.getString("file");
                        // Each returned name is prepended with no separator added. Responses a
                        // then b leave imgUrl as "ba".
                        imgUrl = file + imgUrl;

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Undoing the count keeps an unparsable response from completing the
                        // batch. It is then reported through onFailure.
                        tempCount -= 1;
                        onFailure(statusCode, headers, responseBody, e);
                        return;
                    }
                    System.out.println("statusCode=====" + statusCode);
                    System.out.println("responseBody=====" + s);
                    System.out.println("imgUrl=====" + imgUrl);
                    System.out.println("tempCount===========" + tempCount);
                    System.out.println("imagesPathList.size()=======" + imagesPathList.size());
                    // Only the response that brings the count up to the list size sends the
                    // profile, with imgUrl holding every returned name.
                    if (tempCount == imagesPathList.size()) {
                        stopProgressDialog();
                        Toast.makeText(InfomationActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                        String birth = mEtBirthday.getText().toString().trim();
                        String year = "";
                        String month = "";
                        String day = "";
                        // Same birthday split as the direct save path: text shorter than 10
                        // characters sends an empty year, month and day.
                        if (birth.length() > 9) {
                            year = birth.substring(0, 4);
                            month = birth.substring(5, 7);
                            day = birth.substring(8, 10);
                        }
                        String trim = mEtSex.getText().toString().trim();
                        Network.getPatientApi().updatemember(CommAppContext.getCurrentUser().uid, mEtNickname.getText().toString().trim(), (trim.equals("男") ? "0" : "1"), year, month, day, mChangeInfoAddress.getText().toString().trim(), mChangeInfoSpecia.getText().toString().trim(), mEtfamilyStatus.getText().toString().trim(), mEtexperience.getText().toString().trim(), mEtinfoSpecial.getText().toString().trim(), imgUrl, etHujiProvince.getText().toString().trim(), etHujiCity.getText().toString().trim())
                                .debounce(800, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<HttpListResult<Info>>() {
                                    @Override
                                    public void call(HttpListResult<Info> infoHttpListResult) {
                                        System.out.println("上传图片后上传资料");
                                        Toast.makeText(InfomationActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                        // Batch state is cleared before finishing, because the
                                        // static fields outlive this activity.
                                        imgUrl = "";
                                        tempCount = 0;
                                        finish();
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Toast.makeText(InfomationActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                    }
                                });

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    stopProgressDialog();
                    Toast.makeText(InfomationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRetry(int retryNo) {
                    super.onRetry(retryNo);
                }
            });
        }


    }


    /**
     * Posts one image as the multipart field uploadfile. On success it parses the body as Avatar
     * with Gson, caches its avatar, and reloads that into the header image, falling back to
     * account_pic if loading fails. A missing or empty file only shows a toast and sends nothing.
     */
    public void uploadFile(final String path, String url) throws Exception {
        File file = new File(path);
        if (file.exists() && file.length() > 0) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("uploadfile", file);

            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String s = new String(responseBody);
                    Gson gson = new Gson();
                    Avatar mavatar = gson.fromJson(s, Avatar.class);

                    // Caching the new avatar here means onResume also loads it on later visits.
                    CommAppContext.setAvatar(mavatar.avatar);
                    Glide.with(InfomationActivity.this)
                            .load(CommAppContext.getAvatar())
                            .error(R.mipmap.account_pic)
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(InfomationActivity.this))
                            .into(mFragChangeInfoImg);

                    Toast.makeText(InfomationActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(InfomationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRetry(int retryNo) {
                    super.onRetry(retryNo);
                }
            });
        } else {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates the menu holding the save action that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_infomation, menu);
        mMenuItem_save = menu.findItem(R.id.action_save);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Name, sex and birthday are required. Each failed check shows a toast and returns
            // true, consuming the tap without saving.
            case R.id.action_save:
                //保存操作
                if (TextUtils.isEmpty(mEtNickname.getText().toString().trim())) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (TextUtils.isEmpty(mEtSex.getText().toString().trim())) {
                    Toast.makeText(this, "性别不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                }

                if (TextUtils.isEmpty(mEtBirthday.getText().toString().trim())) {
                    Toast.makeText(this, "出生日期不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                }


                String birth = mEtBirthday.getText().toString().trim();
                String year = "";
                String month = "";
                String day = "";
                // Birthday text needs at least 10 characters to be split; for example, 1990-05-03
                // gives 1990, 05 and 03. Shorter text sends empty parts.
                if (birth.length() > 9) {
                    year = birth.substring(0, 4);
                    month = birth.substring(5, 7);
                    day = birth.substring(8, 10);
                }

                String trim = mEtSex.getText().toString().trim();
                // With no pending images, the profile is saved directly with the current imgUrl.
                // Otherwise uploadFileList uploads the images first and saves from its final
                // success callback.
                if (localImgsAdapter == null || localImgsAdapter.getUpList() == null) {
                    System.out.println("没上传图片没上传图片");
                    Network.getPatientApi().updatemember(CommAppContext.getCurrentUser().uid, mEtNickname.getText().toString().trim(), (trim.equals("男") ? "0" : "1"), year, month, day, mChangeInfoAddress.getText().toString().trim(), mChangeInfoSpecia.getText().toString().trim(), mEtfamilyStatus.getText().toString().trim(), mEtexperience.getText().toString().trim(), mEtinfoSpecial.getText().toString().trim(), imgUrl, etHujiProvince.getText().toString().trim(), etHujiCity.getText().toString().trim())
                            .debounce(800, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<HttpListResult<Info>>() {
                                @Override
                                public void call(HttpListResult<Info> infoHttpListResult) {
                                    Toast.makeText(InfomationActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                    imgUrl = "";
                                    finish();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    Toast.makeText(InfomationActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                } else {
                    //有上传的图片
                    try {
                        System.out.println("上传图片上传图片");
                        uploadFileList(localImgsAdapter.getUpList());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }


                // Leaves the switch so the method returns true for the handled save item.
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * Builds the dialog on first use and shows it non-cancelable when isShowDialog is true.
     * Calling it again while a dialog exists calls show on the same instance.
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
     * Does nothing when no dialog exists. Setting progress to null makes the next start create a
     * fresh dialog.
     */
    private void stopProgressDialog() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
