package com.selmetec.youla.texts.api;

public final class R {

    private R() { }

    public final static class string {
        public static final int texts_favorite = 2132019229;
        public static final int texts_follow = 2132019230;
        public static final int messenger_fraud_abuse = 2132018225;
        public static final int messenger_fraud_bottom_sheet_text = 2132018226;
        public static final int messenger_fraud_bottom_sheet_title = 2132018227;
        public static final int messenger_fraud_more_text = 2132018228;
        public static final int messenger_fraud_ok_text = 2132018229;
        public static final int messenger_fraud_show_text = 2132018230;
        public static final int messenger_fraud_warning = 2132018231;
        public static final int service_request_banner_description = 2132018898;
        public static final int service_request_banner_title = 2132018899;
        public static final int daily_bonus_title = 2132017630;
        public static final int daily_bonus_message = 2132017629;
        public static final int email_confirm_placeholder = 2132017741;
        public static final int email_edit_bonus_placeholder = 2132017742;
        public static final int email_confirm_bonus_placeholder = 2132017740;
        public static final int email_edit_mail_placeholder = 2132017743;
        public static final int email_edit_not_verified_placeholder = 2132017744;
        public static final int callui_description = 2132017494;
        public static final int callui_header = 2132017495;
        public static final int callui_placeholder = 2132017496;
        public static final int callui_retry = 2132017497;
        public static final int auth_in_app = 2132017359;
        public static final int sms_description = 2132018946;
        public static final int sms_header = 2132018947;
        public static final int sms_placeholder = 2132018948;
        public static final int sms_retry = 2132018949;
        public static final int p2p_rating_reason1 = 2132018497;
        public static final int p2p_rating_reason2 = 2132018498;
        public static final int p2p_rating_reason3 = 2132018499;
        public static final int p2p_rating_reason4 = 2132018500;
        public static final int bonus_gift = 2132017432;
        public static final int fire_promo_title = 2132017938;
        public static final int fire_promo_message = 2132017937;

        private string() { }
    }
}
