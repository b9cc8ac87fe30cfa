package com.vk.id.captcha;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int fade_in = 2130771997;

        public static final int fade_out = 2130771999;
    }

    public static final class color {
        private color() {
        }

        public static final int vk_background_accent = 2131100696;

        public static final int vk_background_modal = 2131100697;

        public static final int vk_background_tint = 2131100698;

        public static final int vk_text_contrast = 2131100828;

        public static final int vk_text_primary = 2131100829;

        public static final int vk_text_subhead = 2131100830;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int antenna = 2131231001;

        public static final int logo_vkid = 2131231658;

        public static final int vk_button_bg = 2131232306;

        public static final int vk_captcha_dialog_bg = 2131232307;

        public static final int vk_captcha_dialog_bg_inset = 2131232308;

        public static final int vk_captcha_progress_bar = 2131232309;
    }

    public static final class id {
        private id() {
        }

        public static final int antenna = 2131427524;

        public static final int error_description = 2131428361;

        public static final int error_title = 2131428382;

        public static final int progress_bar = 2131429559;

        public static final int retry_btn = 2131429701;

        public static final int vkid_logo = 2131430662;

        public static final int webview = 2131430670;
    }

    public static final class layout {
        private layout() {
        }

        public static final int vk_captcha_activity = 2131624979;

        public static final int vk_captcha_fragment = 2131624980;

        public static final int vkcaptcha_activity = 2131625104;
    }

    public static final class string {
        private string() {
        }

        public static final int vk_loading_error = 2132020102;

        public static final int vk_loading_error_description = 2132020103;

        public static final int vk_retry = 2132020489;
    }

    public static final class style {
        private style() {
        }

        public static final int VKCaptchaTheme = 2132083653;
    }
}
