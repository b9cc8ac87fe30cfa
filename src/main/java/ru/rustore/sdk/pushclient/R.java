package ru.rustore.sdk.pushclient;

public final class R {
    private R() {}

    public static final class string {
        public final static int push_client_common_cancel = 2132018709;
        public final static int push_client_common_close = 2132018710;
        public final static int push_client_common_not_now = 2132018711;
        public final static int push_client_common_ok = 2132018712;
        public final static int push_client_default_open_error = 2132018713;
        public final static int ru_store_push_client_background_work_unavailable_button = 2132018811;
        public final static int ru_store_push_client_background_work_unavailable_text = 2132018812;
        public final static int ru_store_push_client_background_work_unavailable_title = 2132018813;
        public final static int ru_store_push_client_not_installed_button = 2132018814;
        public final static int ru_store_push_client_not_installed_text = 2132018815;
        public final static int ru_store_push_client_not_installed_title = 2132018816;
        public final static int ru_store_push_client_outdated_button = 2132018817;
        public final static int ru_store_push_client_outdated_text = 2132018818;
        public final static int ru_store_push_client_outdated_title = 2132018819;
        public final static int ru_store_push_client_unknown_feature_text = 2132018820;
        public final static int ru_store_push_client_unknown_feature_title = 2132018821;
        public final static int ru_store_push_client_user_unauthorized_button = 2132018822;
        public final static int ru_store_push_client_user_unauthorized_text = 2132018823;
        public final static int ru_store_push_client_user_unauthorized_title = 2132018824;
        public final static int vkpns_default_notification_channel_name = 2132020647;

        private string() {}
    }

    public static final class drawable {
        public final static int vkpns_default_notification_icon = 2131232882;

        private drawable() {}
    }
}
