package com.vk.auth.oauth.component.impl;

public final class R {

    private R() {
    }

    public static final class id {

        public static final int avatar_placeholder = 0x7f0b0109;
        public static final int image_badge = 0x7f0b0573;
        public static final int info_header = 0x7f0b0592;
        public static final int phone = 0x7f0b080c;
        public static final int spacer = 0x7f0b0a3f;
        public static final int subtitle = 0x7f0b0aae;
        public static final int title = 0x7f0b0b2b;
        public static final int username = 0x7f0b0bf9;
        public static final int vk_cancel = 0x7f0b0c71;
        public static final int vk_continue = 0x7f0b0c77;

        private id() {
        }
    }

    public static final class layout {

        public static final int vk_gray_oauth_bind_modal = 0x7f0e0437;

        private layout() {
        }
    }

    public static final class string {

        public static final int vk_auth_esia_account_not_confirmed_modal_negative_button_text = 0x7f1409e6;
        public static final int vk_auth_esia_account_not_confirmed_modal_positive_button_text = 0x7f1409e7;
        public static final int vk_auth_esia_account_not_confirmed_modal_subtitle = 0x7f1409e8;
        public static final int vk_auth_esia_account_not_confirmed_modal_title = 0x7f1409e9;
        public static final int vk_auth_id_already_bound_to_another_account_modal_subtitle = 0x7f140a02;
        public static final int vk_auth_id_already_bound_to_another_account_modal_title = 0x7f140a03;
        public static final int vk_auth_id_already_bound_to_another_account_negative_button_text = 0x7f140a04;
        public static final int vk_auth_id_already_bound_to_another_account_positive_button_text = 0x7f140a05;
        public static final int vk_auth_id_already_bound_to_another_alfa_id_modal_title = 0x7f140a06;
        public static final int vk_auth_id_already_bound_to_another_base_modal_subtitle = 0x7f140a07;
        public static final int vk_auth_id_already_bound_to_another_base_modal_title = 0x7f140a08;
        public static final int vk_auth_id_already_bound_to_another_google_id_modal_title = 0x7f140a09;
        public static final int vk_auth_id_already_bound_to_another_mail_button_text = 0x7f140a0a;
        public static final int vk_auth_id_already_bound_to_another_mail_modal_subtitle = 0x7f140a0b;
        public static final int vk_auth_id_already_bound_to_another_mail_modal_title = 0x7f140a0c;
        public static final int vk_auth_id_already_bound_to_another_ok_id_modal_title = 0x7f140a0d;
        public static final int vk_auth_id_already_bound_to_another_sber_id_modal_title = 0x7f140a0e;
        public static final int vk_auth_id_already_bound_to_another_tinkoff_id_modal_title = 0x7f140a0f;
        public static final int vk_auth_id_already_bound_to_another_yandex_id_modal_title = 0x7f140a10;
        public static final int vk_oauth_bind_gray_vk_id_ipc_subtitle = 0x7f140bff;
        public static final int vk_oauth_bind_gray_vk_id_ipc_title = 0x7f140c00;
        public static final int vk_oauth_bind_gray_vk_id_multi_subtitle = 0x7f140c01;
        public static final int vk_oauth_bind_gray_vk_id_negative_button = 0x7f140c02;
        public static final int vk_oauth_bind_gray_vk_id_negative_ipc_button = 0x7f140c03;
        public static final int vk_oauth_bind_gray_vk_id_positive_button = 0x7f140c04;
        public static final int vk_oauth_bind_gray_vk_id_single_subtitle = 0x7f140c05;
        public static final int vk_oauth_bind_gray_vk_id_snackbar = 0x7f140c06;
        public static final int vk_oauth_bind_gray_vk_id_title = 0x7f140c07;

        private string() {
        }
    }
}
