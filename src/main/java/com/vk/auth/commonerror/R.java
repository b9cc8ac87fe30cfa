package com.vk.auth.commonerror;

public final class R {

    private R() {
    }

    public static final class dimen {

        public static final int vk_auth_fullscreen_error_icon_bottom_margin = 0x7f070438;
        public static final int vk_auth_fullscreen_error_icon_size = 0x7f070439;
        public static final int vk_auth_fullscreen_error_message_bottom_margin = 0x7f07043a;
        public static final int vk_auth_fullscreen_error_secondary_text_size = 0x7f07043b;
        public static final int vk_auth_fullscreen_error_text_horizontal_margin = 0x7f07043c;
        public static final int vk_auth_fullscreen_error_title_bottom_margin = 0x7f07043d;
        public static final int vk_auth_fullscreen_error_title_text_size = 0x7f07043e;
        public static final int vk_auth_fullscreen_error_try_again_button_bottom_margin = 0x7f07043f;

        private dimen() {
        }
    }

    public static final class id {

        public static final int fullscreen_error_icon = 0x7f0b04f8;
        public static final int fullscreen_error_message = 0x7f0b04f9;
        public static final int fullscreen_error_title = 0x7f0b04fa;
        public static final int fullscreen_error_try_again_button = 0x7f0b04fb;
        public static final int vk_fullscreen_fastlogin_swipe_view = 0x7f0b0c96;

        private id() {
        }
    }

    public static final class layout {

        public static final int vk_auth_fullscreen_error_layout = 0x7f0e03f8;

        private layout() {
        }
    }

    public static final class string {

        public static final int vk_auth_error = 0x7f1409e2;
        public static final int vk_auth_error_code_suffix = 0x7f1409e3;
        public static final int vk_auth_error_no_internet = 0x7f1409e4;
        public static final int vk_auth_error_no_internet_hint = 0x7f1409e5;
        public static final int vk_auth_load_network_error = 0x7f140a1d;
        public static final int vk_auth_try_again_button_text = 0x7f140a9b;
        public static final int vk_auth_unknown_api_error = 0x7f140a9c;
        public static final int vk_auth_unknown_error = 0x7f140a9d;
        public static final int vk_auth_unknown_local_error = 0x7f140a9e;
        public static final int vk_captcha_code = 0x7f140ab7;
        public static final int vk_ok = 0x7f140c0a;

        private string() {
        }
    }
}
