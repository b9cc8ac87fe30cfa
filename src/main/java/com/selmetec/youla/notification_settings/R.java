package com.selmetec.youla.notification_settings;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int arrow_image_iv = 2131427546;
        public static final int icon_image_iv = 2131428705;
        public static final int separator = 2131429859;
        public static final int y_rv = 2131430701;
        public static final int description_tc = 2131428119;
        public static final int toolbar = 2131430227;
        public static final int switch_v = 2131430098;
        public static final int title_tc = 2131430211;
        public static final int loading_pb = 2131428896;
        public static final int info_tc = 2131428758;
        public static final int reset_bc = 2131429686;

        private id() {
        }
    }

    public static final class layout {
        public static final int notification_settings_activity = 2131624547;
        public static final int notification_settings_item_banner = 2131624548;
        public static final int notification_settings_item_divider = 2131624549;
        public static final int notification_settings_item_flag = 2131624550;
        public static final int notification_settings_item_info = 2131624551;

        private layout() {
        }
    }

    public static final class string {
        public static final int notification_settings_button_reset = 2132018427;
        public static final int notification_settings_title = 2132018428;


        private string() {
        }
    }
}
