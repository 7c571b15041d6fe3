package com.alnoto.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;

import com.alnoto.housekeeper.data.entity.Info;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.InfomationActivity;
import com.alnoto.housekeeper.ui.activity.MainActivity;
import com.alnoto.housekeeper.ui.activity.SingleImageActivity;
import com.alnoto.housekeeper.ui.activity.UploadPhotoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17, 19 and 20: edit profile, the photo album, one picture full size. */
public class ProfileAndAlbumJobsTest extends JobTestBase {

    private static InfomationActivity profile(MainActivity main) throws Exception {
        AccountJobsTest.openGridItem(main, 1);
        return next(main, InfomationActivity.class);
    }

    private static String text(InfomationActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Picks an option in the option picker that is showing, then submits it. */
    private static void pick(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), option));
        click(withText(dialog.getWindow().getDecorView(), "确定"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Info storedInfo() {
        return Network.getPatientApi().getInfo("1").toBlocking().first().data;
    }

    @Test
    public void pickersFillTheProfileAndSaveStoresIt() throws Exception {
        InfomationActivity edit = profile(AccountJobsTest.accountTab());
        assertEquals("张丽", text(edit, R.id.et_nickname));
        assertEquals("女", text(edit, R.id.et_sex));
        assertEquals("1980-05-12", text(edit, R.id.et_birthday));

        click(edit.findViewById(R.id.et_sex));
        pick("男");
        click(edit.findViewById(R.id.change_info_specia));
        pick("本科");
        click(edit.findViewById(R.id.et_birthday));
        ((DatePicker) findByType(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class)).updateDate(1985, 2, 8);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Dialog before = ShadowDialog.getLatestDialog();
        click(edit.findViewById(R.id.et_huji_province));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        pick("广东省");
        pick("深圳市");
        assertEquals("[男, 本科, 1985-03-08, 广东省, 深圳市]", "[" + text(edit, R.id.et_sex) + ", " + text(edit, R.id.change_info_specia)
                + ", " + text(edit, R.id.et_birthday) + ", " + text(edit, R.id.et_huji_province) + ", " + text(edit, R.id.et_huji_city) + "]");

        ((EditText) edit.findViewById(R.id.et_nickname)).setText("");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("张丽华");
        // Offline, the save fails and the screen stays; online again, it saves.
        server.stop();
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing());
        server = seededServer();
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor(edit::isFinishing);
        Info saved = storedInfo();
        assertEquals("张丽华|0|1985|03|08|本科|广东省|深圳市", String.join("|", saved.name, saved.sex, saved.birthyear,
                saved.birthmonth, saved.birthday, saved.xueli, saved.province, saved.city));
    }

    @Test
    public void avatarAndCertificatesUploadDeleteAndOpenFullSize() throws Exception {
        ServiceRecordJobsTest.picture("me.jpg");
        ServiceRecordJobsTest.picture("nurse-cert.jpg");
        MainActivity main = AccountJobsTest.accountTab();
        InfomationActivity edit = profile(main);
        ServiceRecordJobsTest.choosePictures(edit, R.id.frag_change_photo, "me.jpg");
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(CommAppContext.getAvatar().endsWith("me.jpg"));

        ServiceRecordJobsTest.choosePictures(edit, R.id.bt_change_info_add_pics, "nurse-cert.jpg");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor(edit::isFinishing);
        assertEquals(1, storedInfo().getZhengshu().size());

        InfomationActivity again = profile(main);
        GridView certificates = again.findViewById(R.id.gv_change_info_zhengshu);
        waitFor(() -> certificates.getChildCount() == 1);
        click(certificates.getChildAt(0).findViewById(R.id.iv_zhengshu));
        SingleImageActivity full = next(again, SingleImageActivity.class);
        assertTrue(full.getIntent().getStringExtra("imgUrl").endsWith("nurse-cert.jpg"));

        click(again.findViewById(R.id.bt_change_info_edit_pics));
        shadowOf(Looper.getMainLooper()).idle();
        click(certificates.getChildAt(0).findViewById(R.id.cb_editzhengshu));
        click(again.findViewById(R.id.bt_change_info_edit_pics));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, storedInfo().getZhengshu().size());
    }

    @Test
    public void albumUploadsDeletesCheckedAndOpensFullSize() throws Exception {
        loginAsSeededWorker();
        ServiceRecordJobsTest.picture("garden.jpg");
        ServiceRecordJobsTest.picture("kitchen.jpg");
        UploadPhotoActivity album = start(UploadPhotoActivity.class, null);
        GridView saved = album.findViewById(R.id.gv_album_saved);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(album.findViewById(R.id.upload_photo));
        assertEquals("没有图片", ShadowToast.getTextOfLatestToast());
        click(album.findViewById(R.id.edit_photo));
        assertEquals("相册没有图片", ShadowToast.getTextOfLatestToast());

        ServiceRecordJobsTest.choosePictures(album, R.id.choose_photo, "garden.jpg", "kitchen.jpg");
        assertEquals(2, ((GridView) album.findViewById(R.id.gv_album_pics)).getAdapter().getCount());
        click(album.findViewById(R.id.upload_photo));
        // The album shows again once both uploads have answered.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, saved.getAdapter().getCount());

        // The first tap on edit shows the check boxes, the next deletes what is checked.
        click(album.findViewById(R.id.edit_photo));
        assertEquals(View.VISIBLE, saved.getChildAt(0).findViewById(R.id.cb_editpics).getVisibility());
        click(album.findViewById(R.id.edit_photo));
        assertEquals("请勾选想要删除的图片", ShadowToast.getTextOfLatestToast());
        click(saved.getChildAt(0).findViewById(R.id.iv_service_pic));
        SingleImageActivity full = next(album, SingleImageActivity.class);
        assertTrue(full.getIntent().getStringExtra("imgUrl").matches(".*(garden|kitchen)\\.jpg"));
        click(saved.getChildAt(0).findViewById(R.id.cb_editpics));
        click(album.findViewById(R.id.edit_photo));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && saved.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, album.findViewById(R.id.gv_album_saved).getVisibility());
    }
}
