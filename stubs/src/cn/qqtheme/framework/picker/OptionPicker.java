/*
 * Stand-in for the cn.qqtheme.framework OptionPicker, which no registry here serves: only the members the
 * app calls. A dialog with a cancel/submit bar and one radio button per option, in the given colours;
 * submit hands the checked option to the listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

public class OptionPicker {
    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }

    private final Activity activity;
    private final String[] options;
    private int topBackgroundColor = 0xFFEEEEEE, topLineColor = 0xFF33B5E5, lineColor = 0xFFDDDDDD;
    private int cancelTextColor = 0xFF33B5E5, submitTextColor = 0xFF33B5E5;
    private int selectedTextColor = 0xFF000000, normalTextColor = 0xFF999999;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTextColor(int selected, int normal) {
        selectedTextColor = selected;
        normalTextColor = normal;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = barButton("取消", cancelTextColor, top);
        TextView submit = barButton("确定", submitTextColor, top);
        root.addView(top);
        root.addView(line(topLineColor));
        // Options appear as radio buttons in a scrolling list, not on the scrolling wheel of the
        // library's OptionPicker; the first option starts checked, and setTextColor and
        // setLineColor colour the button labels and the divider under each button.
        final RadioGroup group = new RadioGroup(activity);
        ColorStateList textColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}}, new int[]{selectedTextColor, normalTextColor});
        for (int i = 0; i < options.length; i++) {
            RadioButton button = new RadioButton(activity);
            button.setId(i + 1);
            button.setText(options[i]);
            button.setTextColor(textColors);
            group.addView(button);
            group.addView(line(lineColor));
        }
        group.check(1);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(group);
        root.addView(scroll);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null && group.getCheckedRadioButtonId() > 0) {
                listener.onOptionPicked(options[group.getCheckedRadioButtonId() - 1]);
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView barButton(String text, int color, LinearLayout bar) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(24, 24, 24, 24);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private View line(int color) {
        View line = new View(activity);
        line.setBackgroundColor(color);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        return line;
    }
}
