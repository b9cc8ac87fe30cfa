package com.selmetec.youla.features.vas;

public final class R {

    public static final class animator {
        public static final int vas_preview_boost_slide_up = 2130837562;
        public static final int vas_preview_premium_fade = 2130837563;
        public static final int vas_preview_super_slide_left = 2130837564;
        public static final int vas_preview_turbo_translation = 2130837565;

        private animator() {
        }
    }

    public static final class dimen {
        public static final int vas_first_preview_card_bold_border_margin_end = 2131166245;
        public static final int vas_first_preview_card_bold_border_margin_top = 2131166246;
        public static final int vas_first_preview_card_image_margin_end = 2131166247;
        public static final int vas_first_preview_card_image_margin_top = 2131166248;
        public static final int vas_first_preview_card_wrapper_margin_end = 2131166249;
        public static final int vas_first_preview_card_wrapper_margin_top = 2131166250;
        public static final int vas_second_preview_card_bold_border_margin_end = 2131166251;
        public static final int vas_second_preview_card_bold_border_margin_top = 2131166252;
        public static final int vas_second_preview_card_image_margin_end = 2131166253;
        public static final int vas_second_preview_card_image_margin_top = 2131166254;
        public static final int vas_second_preview_card_wrapper_margin_end = 2131166255;
        public static final int vas_second_preview_card_wrapper_margin_top = 2131166256;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int im_vas_b_border_card = 2131231628;
        public static final int im_vas_phone = 2131231629;
        public static final int im_vas_phone_up_card = 2131231630;
        public static final int im_vas_s_border_card = 2131231631;
        public static final int vas_im_my_target = 2131232163;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_fbc = 2131427426;
        public static final int appBar = 2131427527;
        public static final int bonus_switch = 2131427670;
        public static final int buttons_container = 2131427770;
        public static final int checked_iv = 2131427897;
        public static final int container = 2131427990;
        public static final int container_cl = 2131427993;
        public static final int coordinator = 2131428027;
        public static final int description_tc = 2131428119;
        public static final int description_vas_tc = 2131428123;
        public static final int detail_title_tc = 2131428133;
        public static final int detail_value_tc = 2131428135;
        public static final int discount_bv = 2131428157;
        public static final int duration_vas_tc = 2131428289;
        public static final int end_gl = 2131428332;
        public static final int first_separator_view = 2131428539;
        public static final int icon_iv = 2131428707;
        public static final int icon_vas_promotion_iv = 2131428714;
        public static final int info_button = 2131428751;
        public static final int message_tv = 2131429006;
        public static final int my_target_iv = 2131429114;
        public static final int offer_tc = 2131429226;
        public static final int old_price_tc = 2131429234;
        public static final int price_tc = 2131429493;
        public static final int promote_bc = 2131429573;
        public static final int recycler_view = 2131429650;
        public static final int renewal_switch = 2131429679;
        public static final int start_gl = 2131429987;
        public static final int subtitle_offert_tv = 2131430069;
        public static final int subtitle_switch_tv = 2131430070;
        public static final int title_offer_tv = 2131430204;
        public static final int title_offert_tv = 2131430205;
        public static final int title_switch_tv = 2131430210;
        public static final int title_tc = 2131430211;
        public static final int title_tv = 2131430216;
        public static final int title_vas_tc = 2131430217;
        public static final int toolbar = 2131430227;
        public static final int toolbar_view = 2131430240;
        public static final int vas_action_btn = 2131430411;
        public static final int vas_bg_iv = 2131430412;
        public static final int vas_detail_rows_rv = 2131430413;
        public static final int vas_image_border_bold_iv = 2131430414;
        public static final int vas_image_border_iv = 2131430415;
        public static final int vas_image_preview_iv = 2131430416;
        public static final int vas_image_preview_iv1 = 2131430417;
        public static final int vas_image_preview_iv2 = 2131430418;
        public static final int vas_image_preview_iv3 = 2131430419;
        public static final int vas_image_preview_ll = 2131430420;
        public static final int vas_image_wrapper_iv = 2131430421;
        public static final int vas_skip_btn = 2131430422;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_vas_details = 2131624270;
        public static final int fragment_vas_promotion = 2131624272;
        public static final int vas_activity_vas = 2131624841;
        public static final int vas_alert_dialog = 2131624842;
        public static final int vas_auto_renewal_from_tariff_bottom_sheet_fragmetn = 2131624844;
        public static final int vas_detail_about_tariff_item = 2131624846;
        public static final int vas_item_vas_banner = 2131624849;
        public static final int vas_item_vas_detail_row = 2131624852;
        public static final int vas_item_vas_discont_switch = 2131624853;
        public static final int vas_item_vas_offer = 2131624854;
        public static final int vas_item_vas_offert_my_target = 2131624855;
        public static final int vas_item_vas_promotion_row = 2131624859;

        private layout() {
        }
    }

    public static final class string {
        public static final int vas_alert_confirm_pay_bonus_message = 2132019307;
        public static final int vas_alert_confirm_pay_tariff_message = 2132019308;
        public static final int vas_alert_confirm_pay_title = 2132019309;
        public static final int vas_available_count_text = 2132019319;
        public static final int vas_btn_skip = 2132019327;
        public static final int vas_btn_text = 2132019328;
        public static final int vas_detail_about_tariff = 2132019329;
        public static final int vas_discount_n_percent = 2132019330;
        public static final int vas_discount_percent = 2132019331;
        public static final int vas_discount_switch_title = 2132019332;
        public static final int vas_insufficient_bonus_up = 2132019333;
        public static final int vas_let_count_up_title = 2132019334;
        public static final int vas_offer = 2132019336;
        public static final int vas_offer_placeholder = 2132019337;
        public static final int vas_offer_trial = 2132019338;
        public static final int vas_offer_trial_prefix = 2132019339;
        public static final int vas_offert_my_target = 2132019340;
        public static final int vas_offert_my_target_placeholder = 2132019341;
        public static final int vas_offert_rules_title = 2132019342;
        public static final int vas_offert_target_placeholder = 2132019343;
        public static final int vas_offert_target_title = 2132019344;
        public static final int vas_popup_bonus_title = 2132019358;
        public static final int vas_popup_price_title = 2132019359;
        public static final int vas_popup_total_price_title = 2132019360;
        public static final int vas_product_published = 2132019383;
        public static final int vas_promotion = 2132019384;
        public static final int vas_promotion_from_tariff = 2132019385;
        public static final int vas_sell_faster = 2132019388;
        public static final int vas_throwable_tariff = 2132019389;

        private string() {
        }
    }

    private R() {
    }
}
