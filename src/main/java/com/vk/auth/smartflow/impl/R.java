package com.vk.auth.smartflow.impl;

public final class R {

    private R() {
    }

    public static final class id {

        public static final int continue_btn = 0x7f0b02b6;
        public static final int error_message = 0x7f0b0413;
        public static final int fullscreen_password_forget_password = 0x7f0b04fd;
        public static final int fullscreen_password_root_contrainer = 0x7f0b04fe;
        public static final int password_container = 0x7f0b07d8;
        public static final int sub_title = 0x7f0b0a9d;
        public static final int title = 0x7f0b0b2b;
        public static final int verify_by_phone = 0x7f0b0c23;

        private id() {
        }
    }

    public static final class layout {

        public static final int vk_mail_auth_fullscreen_password = 0x7f0e044b;

        private layout() {
        }
    }

    public static final class string {

        public static final int vk_mail_password_restore_password = 0x7f140ba6;
        public static final int vk_mail_password_sign_in = 0x7f140ba7;
        public static final int vk_mail_password_subtitle = 0x7f140ba8;
        public static final int vk_mail_password_title = 0x7f140ba9;

        private string() {
        }
    }
}
