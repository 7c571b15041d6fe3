package com.alnoto.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alnoto.housekeeper.data.entity.Record;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.AddRecordActivity;
import com.alnoto.housekeeper.ui.activity.RecordDetailActivity;
import com.alnoto.housekeeper.ui.activity.TimeAxisActivity;
import com.alnoto.housekeeper.util.TimeUtils;

import io.github.lijunguan.imgselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-8: an order's time axis, adding a service record, and a record's detail. */
public class ServiceRecordJobsTest extends JobTestBase {

    static TimeAxisActivity timeAxis(String orderId, String status) throws Exception {
        Intent intent = new Intent().putExtra("id", orderId).putExtra("uid", "101").putExtra("ord_status", status);
        TimeAxisActivity activity = start(TimeAxisActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.rv_patient);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /** The picture files on the device that the image selector offers. */
    static File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the selector from the given button, checks the named files and hands the result back. */
    static void choosePictures(Activity activity, int button, String... names) {
        click(activity.findViewById(button));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The selector covers the screen, which pauses it until the selector is done.
        ActivityController<?> covered = lifecycle(activity).pause().stop();
        ImageSelectorActivity selector = start(ImageSelectorActivity.class, request);
        for (String name : names) {
            View item = withText(selector.getWindow().getDecorView(), name);
            GridView grid = (GridView) item.getParent();
            grid.performItemClick(item, grid.indexOfChild(item), 0);
        }
        click(withText(selector.getWindow().getDecorView(), "完成"));
        shadowOf(activity).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        covered.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timeAxisShowsRecordsAndGatesAddingByOrderStatus() throws Exception {
        loginAsSeededWorker();
        TimeAxisActivity open = timeAxis("201", "1");
        RecyclerView list = open.findViewById(R.id.rv_patient);
        assertEquals("[第一周:, 每日测量血压     2次]", texts(list.getChildAt(0)).subList(0, 2).toString());
        assertTrue(texts(list.getChildAt(0)).contains("记录内容：血压130/85，精神良好"));
        click(list.getChildAt(0).findViewById(R.id.btn_add_record2));
        Intent add = shadowOf(open).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("301", add.getStringExtra("ser_content_id"));
        assertEquals("201", add.getStringExtra("order_id"));

        ListView records = list.getChildAt(0).findViewById(R.id.item_listview);
        assertEquals(0, records.getChildAt(0).findViewById(R.id.rv_preview_pics).getHeight());
        click(records.getChildAt(0).findViewById(R.id.ll_container));
        Intent detail = shadowOf(open).getNextStartedActivity();
        assertEquals("402", ((Record) detail.getSerializableExtra("record")).getId());

        TimeAxisActivity ended = timeAxis("203", "2");
        click(((RecyclerView) ended.findViewById(R.id.rv_patient)).getChildAt(0).findViewById(R.id.btn_add_record2));
        assertEquals("服务已结束，不能再记录新内容", ShadowToast.getTextOfLatestToast());
        TimeAxisActivity paid = timeAxis("202", "3");
        click(((RecyclerView) paid.findViewById(R.id.rv_patient)).getChildAt(0).findViewById(R.id.btn_add_record2));
        assertEquals("服务已付款，不能再记录新内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(paid).getNextStartedActivity());
    }

    @Test
    public void addRecordWithPicturesShowsOnTheTimeAxis() throws Exception {
        loginAsSeededWorker();
        picture("wound.jpg");
        picture("meal.jpg");
        TimeAxisActivity axis = timeAxis("201", "1");
        RecyclerView items = axis.findViewById(R.id.rv_patient);
        click(items.getChildAt(0).findViewById(R.id.btn_add_record2));
        AddRecordActivity add = next(axis, AddRecordActivity.class);

        click(add.findViewById(R.id.changeinfo_et_title));
        DatePicker date = (DatePicker) findByType(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
        date.updateDate(2026, 11, 1);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(((EditText) add.findViewById(R.id.changeinfo_et_title)).getText().toString().startsWith("2026-12-01 "));

        choosePictures(add, R.id.commit, "wound.jpg", "meal.jpg");
        assertTrue(((EditText) add.findViewById(R.id.changeinfo_et_title)).getText().toString().startsWith("2026-12-01 "));
        GridView pics = add.findViewById(R.id.gv_record_pics);
        assertEquals(2, pics.getAdapter().getCount());
        // The preview is the chosen picture cropped to its cell, not the small placeholder.
        ImageView preview = pics.getChildAt(0).findViewById(R.id.iv_service_pic);
        waitFor(() -> preview.getDrawable().getIntrinsicWidth() == preview.getWidth());
        click(pics.getChildAt(1).findViewById(R.id.cb_editpics));
        click(add.findViewById(R.id.bt_edit_service_pics));
        assertEquals(1, pics.getAdapter().getCount());

        shadowOf(add).clickMenuItem(R.id.action_save);
        assertEquals("记录内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("协助站立十分钟");
        shadowOf(add).clickMenuItem(R.id.action_save);
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        lifecycle(axis).pause().resume();
        waitFor(() -> texts(items.getChildAt(0)).contains("记录内容：协助站立十分钟"));
        Record saved = axis.getTimeAxises().get(0).getRecord().get(0);
        assertEquals(1, saved.getPics().size());
        assertTrue(saved.getPics().get(0).images.endsWith("wound.jpg"));
        assertTrue(TimeUtils.getTime(saved.getCreate_time()).startsWith("2026-12-01 "));
        assertEquals("协助站立十分钟", Network.getPatientApi().getRecordHistorylist("1", 1).toBlocking().first().data.get(0).getContent());

        // Every chosen picture deleted again: the record is saved without pictures.
        click(items.getChildAt(0).findViewById(R.id.btn_add_record2));
        AddRecordActivity plain = next(axis, AddRecordActivity.class);
        choosePictures(plain, R.id.commit, "meal.jpg");
        click(((GridView) plain.findViewById(R.id.gv_record_pics)).getChildAt(0).findViewById(R.id.cb_editpics));
        click(plain.findViewById(R.id.bt_edit_service_pics));
        ((EditText) plain.findViewById(R.id.et_content)).setText("协助洗漱");
        shadowOf(plain).clickMenuItem(R.id.action_save);
        waitFor(plain::isFinishing);
        lifecycle(axis).pause().resume();
        waitFor(() -> texts(items.getChildAt(0)).contains("记录内容：协助洗漱"));
        assertEquals(0, axis.getTimeAxises().get(0).getRecord().get(0).getPics().size());
    }

    @Test
    public void ratedRecordTakesRepliesAndUnratedShowsNoRating() throws Exception {
        loginAsSeededWorker();
        TimeAxisActivity axis = timeAxis("201", "1");
        Record rated = axis.getTimeAxises().get(0).getRecord().get(1);
        RecordDetailActivity detail = start(RecordDetailActivity.class, new Intent().putExtra("record", rated));
        assertEquals("血压130/85，精神良好", ((TextView) detail.findViewById(R.id.tv_service_content)).getText().toString());
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.rb_service_pj)).getRating(), 0f);
        ListView replies = detail.findViewById(R.id.lv_service_reply);
        waitFor(() -> replies.getAdapter().getCount() == 1);

        click(detail.findViewById(R.id.bt_service_reply));
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_service_reply_content)).setText("谢谢您的认可");
        click(detail.findViewById(R.id.bt_service_reply));
        waitFor(() -> replies.getAdapter().getCount() == 2);
        assertTrue(texts(replies).contains("谢谢您的认可"));

        Record unrated = axis.getTimeAxises().get(0).getRecord().get(0);
        RecordDetailActivity plain = start(RecordDetailActivity.class, new Intent().putExtra("record", unrated));
        assertEquals("雇主暂未评价", ((TextView) plain.findViewById(R.id.tv_service_pjcontent)).getText().toString());
        waitFor(() -> plain.findViewById(R.id.ll_edReply).getVisibility() == View.GONE);
        assertFalse(texts(plain.getWindow().getDecorView()).contains("谢谢您的认可"));
    }
}
