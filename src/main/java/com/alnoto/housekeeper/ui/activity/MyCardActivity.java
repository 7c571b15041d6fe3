/*
 * Shows the worker's card: the avatar cropped to a circle, the name, and a text block built from
 * the stored Info. When Info has no name, the current user's user_name is shown instead. The views
 * are filled after super.onCreate has set the layout, and the title is set on each resume.
 */
package com.alnoto.housekeeper.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Info;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 我的名片: the worker's own card, from the stored profile and avatar.
 */
public class MyCardActivity extends ToolbarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_card;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glide.with(this)
                .load(CommAppContext.getAvatar())
                .placeholder(R.mipmap.iconn)
                .error(R.mipmap.iconn)
                .bitmapTransform(new CropCircleTransformation(this))
                .into((ImageView) findViewById(R.id.iv_card_avatar));
        Info info = CommAppContext.getInfo();
        ((TextView) findViewById(R.id.tv_card_name)).setText(info.name != null ? info.name : CommAppContext.getCurrentUser().user_name);
        StringBuilder card = new StringBuilder();
        // Sex and birth date are written only when sex is set; "0" gives 男 and any other value
        // gives 女.
        if (info.sex != null) {
            card.append("性别：").append(info.sex.equals("0") ? "男" : "女").append('\n')
                    .append("出生日期：").append(info.birthyear).append('-').append(info.birthmonth).append('-').append(info.birthday).append('\n');
        }
        // Province and city go on one line as "P C"; a null province yields null, which line
        // skips.
        line(card, "户籍：", info.province == null ? null : info.province + " " + info.city);
        line(card, "学历：", info.xueli);
        line(card, "家政经历：", info.jiazhengjingli);
        line(card, "个人特长：", info.content);
        ((TextView) findViewById(R.id.tv_card_info)).setText(card.toString().trim());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the toolbar's own title so that only the toolbar_title view shows text.
        mToolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的名片");
    }

    /**
     * Appends "label value\n" only for a non-empty value, so unset fields leave no line; the final
     * newline is trimmed afterwards.
     */
    private void line(StringBuilder card, String label, String value) {
        if (value != null && value.length() > 0) {
            card.append(label).append(value).append('\n');
        }
    }
}
