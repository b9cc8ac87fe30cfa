package com.vk.method.selector.impl;

public final class R {
    private R() {
    }

    public static final class id {

        public static final int method_selector_cancel_button = 2131429009;
        public static final int method_selector_restore_button = 2131429010;
        public static final int method_selector_restore_layout = 2131429011;
        public static final int method_selector_toolbar = 2131429012;
        public static final int method_selector_type_chevron = 2131429013;
        public static final int method_selector_type_image = 2131429014;
        public static final int method_selector_type_info = 2131429015;
        public static final int method_selector_type_layout = 2131429016;
        public static final int method_selector_type_title = 2131429017;
        public static final int method_selector_view = 2131429018;

        private id() {
        }
    }

    public static final class layout {

        public static final int vk_auth_method_selector_fragment = 2131624958;
        public static final int vk_auth_method_selector_restore_item = 2131624959;
        public static final int vk_auth_method_selector_type_item = 2131624960;

        private layout() {
        }
    }

    public static final class string {

        public static final int vk_otp_method_selection_verification_methods_code_gen_subtitle = 2132020285;
        public static final int vk_otp_method_selection_verification_methods_code_gen_title = 2132020286;
        public static final int vk_otp_method_selection_verification_methods_email_subtitle = 2132020287;
        public static final int vk_otp_method_selection_verification_methods_email_subtitle_description_for_talkback = 2132020288;
        public static final int vk_otp_method_selection_verification_methods_email_title = 2132020289;
        public static final int vk_otp_method_selection_verification_methods_max_messenger_subtitle = 2132020299;
        public static final int vk_otp_method_selection_verification_methods_max_messenger_title = 2132020300;
        public static final int vk_otp_method_selection_verification_methods_official_messenger_subtitle = 2132020301;
        public static final int vk_otp_method_selection_verification_methods_official_messenger_title = 2132020302;
        public static final int vk_otp_method_selection_verification_methods_one_pass_subtitle = 2132020303;
        public static final int vk_otp_method_selection_verification_methods_one_pass_title = 2132020304;
        public static final int vk_otp_method_selection_verification_methods_password_subtitle = 2132020305;
        public static final int vk_otp_method_selection_verification_methods_password_title = 2132020306;
        public static final int vk_otp_method_selection_verification_methods_push_subtitle = 2132020307;
        public static final int vk_otp_method_selection_verification_methods_push_title = 2132020308;
        public static final int vk_otp_method_selection_verification_methods_reserve_codes_subtitle = 2132020309;
        public static final int vk_otp_method_selection_verification_methods_reserve_codes_title = 2132020310;
        public static final int vk_otp_method_selection_verification_methods_restore_access_title = 2132020311;
        public static final int vk_otp_method_selection_verification_methods_sms_subtitle = 2132020312;
        public static final int vk_otp_method_selection_verification_methods_sms_subtitle_description_for_talkback = 2132020313;
        public static final int vk_otp_method_selection_verification_methods_sms_title = 2132020314;
        public static final int vk_otp_method_selection_verification_methods_timer = 2132020315;
        public static final int vk_otp_method_selection_verification_methods_timer_description_for_talkback = 2132020316;

        private string() {
        }
    }
}
