package cn.qqtheme.framework.filepicker;

public final class R {
    public static final class drawable {
        public static final int file_picker_file = 2130837591;
        public static final int file_picker_folder = 2130837592;
        public static final int file_picker_home = 2130837593;
        public static final int file_picker_updir = 2130837594;
    }
    public static final class id {
        public static final int file_icon = 2131689694;
        public static final int file_name = 2131689695;
    }
    public static final class layout {
        public static final int file_item = 2130968636;
    }
    public static final class style {
        public static final int Animation_Popup = 2131427475;
    }
}
