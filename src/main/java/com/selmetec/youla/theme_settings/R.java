package com.selmetec.youla.theme_settings;

public final class R {

    private R() { }

    public final static class drawable {
        public static final int theme_settings_shape_rect_r8_ui_stroke = 2131232147;
        public static final int pic_theme_light = 2131231883;
        public static final int pic_theme_dark = 2131231882;

        private drawable() { }
    }

    public final static class id {
        public static final int settings_iv_border = 2131429873;
        public static final int toolbar = 2131430227;
        public static final int selectable_vg = 2131429841;
        public static final int select_iv = 2131429837;
        public static final int system_theme_tv = 2131430102;
        public static final int system_theme_description_tv = 2131430101;
        public static final int light_setting_item = 2131428856;
        public static final int setting_tv = 2131429868;
        public static final int status_bar_spacer = 2131430010;
        public static final int container = 2131427990;
        public static final int dark_setting_item = 2131428060;
        public static final int setting_iv = 2131429867;
        public static final int system_switch = 2131430100;

        private id() { }
    }

    public final static class layout {
        public static final int theme_settings_item = 2131624836;
        public static final int theme_settings_activity_theme_settings = 2131624835;

        private layout() { }
    }

    public final static class string {
        public static final int theme_settings_system_title = 2132019236;
        public static final int theme_settings_system_description = 2132019235;
        public static final int theme_settings_light_theme_title = 2132019234;
        public static final int theme_settings_decor = 2132019233;
        public static final int theme_settings_dark_theme_title = 2132019232;

        private string() { }
    }
}
