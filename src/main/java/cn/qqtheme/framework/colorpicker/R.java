package cn.qqtheme.framework.colorpicker;

public final class R {
    public static final class drawable {
        public static final int color_picker_cursor_bottom = 2130837583;
        public static final int color_picker_cursor_top = 2130837584;
    }
    public static final class style {
        public static final int Animation_Popup = 2131427475;
    }
}
