package com.vk.core.snackbar;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int vk_snackbar_badge_bg = 2131232850;

        private drawable() {
        }
    }

    public static final class id {
        public static final int additional_view_frame = 2131427482;
        public static final int btn_action = 2131427738;
        public static final int iv_avatar = 2131428790;
        public static final int iv_avatar_badge = 2131428791;
        public static final int iv_icon = 2131428794;
        public static final int sn_content = 2131429926;
        public static final int tv_action = 2131430308;
        public static final int tv_description = 2131430312;
        public static final int tv_message = 2131430323;
        public static final int tv_title = 2131430328;
        public static final int vk_snackbar_content = 2131430636;
        public static final int vk_snackbar_root = 2131430637;

        private id() {
        }
    }

    public static final class layout {
        public static final int vk_snackbar = 2131625074;
        public static final int vk_snackbar_content = 2131625075;
        public static final int vk_snackbar_with_subtitle = 2131625076;
        public static final int vk_titled_message_snackbar = 2131625089;
        public static final int vk_titled_snackbar = 2131625090;

        private layout() {
        }
    }
}
