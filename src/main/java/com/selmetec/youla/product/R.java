package com.selmetec.youla.product;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int product_padding = 0x7f0703d9;
        private dimen() {}
    }

    public static final class drawable {
        public static final int auto_renewal_icon_selector = 0x7f080121;
        public static final int ic_market_20 = 0x7f0802dc;
        public static final int ic_pause_circle_filled_24dp = 0x7f080303;
        public static final int ic_stats_24 = 0x7f08034a;
        public static final int ic_vk_20 = 0x7f080367;
        public static final int ic_youla_20 = 0x7f080371;
        public static final int icon_discount = 0x7f080378;
        public static final int product_gradient_buy = 0x7f0804a1;
        public static final int product_shape_rectangle_r_16_ui_card = 0x7f0804a3;
        public static final int shape_strikethrough_1dp_text_secondary = 0x7f08055e;
        public static final int vas_maximum_border_ripple = 0x7f0805a5;
        public static final int vas_premium_border_ripple = 0x7f0805a6;
        public static final int vas_trial_border = 0x7f0805a9;
        public static final int vas_turbo_border_ripple = 0x7f0805aa;
        private drawable() {}
    }

    public static final class id {
        public static final int ad_choice_v = 0x7f0b007b;
        public static final int ad_description_tc = 0x7f0b007c;
        public static final int ad_icon_iv = 0x7f0b007d;
        public static final int ad_title_tc = 0x7f0b007e;
        public static final int address_tc = 0x7f0b00a1;
        public static final int app_bar = 0x7f0b00c9;
        public static final int arrow_iv = 0x7f0b00dc;
        public static final int auto_renewal_container = 0x7f0b00f1;
        public static final int auto_renewal_sc = 0x7f0b00f8;
        public static final int auto_renewal_sv = 0x7f0b00fa;
        public static final int auto_renewal_tc = 0x7f0b00fd;
        public static final int avatar_iv = 0x7f0b0106;
        public static final int back_iv = 0x7f0b010e;
        public static final int badge_background_rfc = 0x7f0b0116;
        public static final int badge_tc = 0x7f0b011b;
        public static final int badge_v = 0x7f0b011f;
        public static final int barrier = 0x7f0b012c;
        public static final int blocks = 0x7f0b014c;
        public static final int bonuses_tv = 0x7f0b0157;
        public static final int button_all_parameters = 0x7f0b01ab;
        public static final int button_bc = 0x7f0b01ac;
        public static final int buttons_cl = 0x7f0b01b9;
        public static final int buttons_description = 0x7f0b01bb;
        public static final int buy_label_tv = 0x7f0b01ca;
        public static final int collapsing_toolbar = 0x7f0b0273;
        public static final int copy_ib = 0x7f0b02bd;
        public static final int date_tc = 0x7f0b02e5;
        public static final int delivery_sc = 0x7f0b0307;
        public static final int description_etv = 0x7f0b0314;
        public static final int description_tc = 0x7f0b0317;
        public static final int discount_badge = 0x7f0b0339;
        public static final int discount_bc = 0x7f0b033b;
        public static final int distance_tc = 0x7f0b034f;
        public static final int error_dummy_v = 0x7f0b040b;
        public static final int error_wrapper_v = 0x7f0b0421;
        public static final int fakeStatusBar = 0x7f0b0477;
        public static final int first_bc = 0x7f0b04b5;
        public static final int first_dummy_view = 0x7f0b04b7;
        public static final int followers_counter_tc = 0x7f0b04dc;
        public static final int gallery_container_cl = 0x7f0b04ff;
        public static final int icon_iv = 0x7f0b0563;
        public static final int image_dummy_view = 0x7f0b0575;
        public static final int images_ifc = 0x7f0b057e;
        public static final int label_tc = 0x7f0b05c6;
        public static final int label_tv = 0x7f0b05c7;
        public static final int link_iv = 0x7f0b0607;
        public static final int link_tc = 0x7f0b0608;
        public static final int location_iv = 0x7f0b0627;
        public static final int menu_action = 0x7f0b0680;
        public static final int menu_delete = 0x7f0b0682;
        public static final int menu_favorite = 0x7f0b0684;
        public static final int menu_share = 0x7f0b0687;
        public static final int more_ib = 0x7f0b06c5;
        public static final int name_tc = 0x7f0b0704;
        public static final int native_ad_choice_view = 0x7f0b0709;
        public static final int native_ad_description = 0x7f0b070b;
        public static final int native_ad_icon = 0x7f0b070c;
        public static final int native_ad_title = 0x7f0b070d;
        public static final int native_ad_view = 0x7f0b070e;
        public static final int ok_ib = 0x7f0b076e;
        public static final int old_price_tc = 0x7f0b0772;
        public static final int online_iv = 0x7f0b077a;
        public static final int order_bc = 0x7f0b07a7;
        public static final int original_price_tc = 0x7f0b07a9;
        public static final int partner_link_bc = 0x7f0b07d0;
        public static final int partner_link_tc = 0x7f0b07d1;
        public static final int photoConstraintLayout = 0x7f0b082d;
        public static final int photo_counter_tc = 0x7f0b0831;
        public static final int photo_iv = 0x7f0b0835;
        public static final int photos_rv = 0x7f0b083f;
        public static final int price_tc = 0x7f0b0875;
        public static final int price_textView = 0x7f0b0876;
        public static final int price_tv = 0x7f0b087b;
        public static final int product_address_container = 0x7f0b0888;
        public static final int product_buttons_container = 0x7f0b088b;
        public static final int product_buy_view = 0x7f0b088d;
        public static final int product_info_tc = 0x7f0b0894;
        public static final int product_name_tc = 0x7f0b0896;
        public static final int product_photos_rv = 0x7f0b0899;
        public static final int product_price_container = 0x7f0b089b;
        public static final int product_profile_container = 0x7f0b089e;
        public static final int product_row_container = 0x7f0b08a0;
        public static final int product_share_container = 0x7f0b08a2;
        public static final int product_shimmer_v = 0x7f0b08a3;
        public static final int product_support_container = 0x7f0b08a5;
        public static final int profile_ib = 0x7f0b08b0;
        public static final int promotion_item_container = 0x7f0b08c8;
        public static final int promotion_iv = 0x7f0b08c9;
        public static final int promotion_pb = 0x7f0b08ca;
        public static final int rating_tc = 0x7f0b08fe;
        public static final int reviews_tc = 0x7f0b0950;
        public static final int root = 0x7f0b0961;
        public static final int rootView = 0x7f0b0963;
        public static final int safe_deal_buy_btn = 0x7f0b097b;
        public static final int safe_deal_label_tv = 0x7f0b097c;
        public static final int safe_deal_old_price_tv = 0x7f0b097d;
        public static final int safe_deal_price_tv = 0x7f0b097e;
        public static final int second_bc = 0x7f0b09bc;
        public static final int second_dummy_view = 0x7f0b09be;
        public static final int separator = 0x7f0b09e3;
        public static final int separator_v = 0x7f0b09e5;
        public static final int shimmer_ll = 0x7f0b0a02;
        public static final int shimmer_photo_list = 0x7f0b0a03;
        public static final int shimmer_toolbar = 0x7f0b0a04;
        public static final int shimmer_top_island = 0x7f0b0a05;
        public static final int space_sv = 0x7f0b0a3c;
        public static final int spinner_sc = 0x7f0b0a4a;
        public static final int statistics_ib = 0x7f0b0a71;
        public static final int statistics_tc = 0x7f0b0a72;
        public static final int status_iv = 0x7f0b0a7f;
        public static final int status_tc = 0x7f0b0a81;
        public static final int subscribe_bc = 0x7f0b0aa8;
        public static final int subscribe_tiny_iv = 0x7f0b0aab;
        public static final int subscribe_unsubscribe_iv = 0x7f0b0aac;
        public static final int subtitle_tc = 0x7f0b0ab7;
        public static final int switch_compat = 0x7f0b0ace;
        public static final int third_dummy_view = 0x7f0b0b22;
        public static final int title_tc = 0x7f0b0b43;
        public static final int title_textView = 0x7f0b0b46;
        public static final int toolbar = 0x7f0b0b53;
        public static final int toolbar_fake = 0x7f0b0b57;
        public static final int unsubscribe_iv = 0x7f0b0bc8;
        public static final int value_tc = 0x7f0b0c06;
        public static final int verification_info_viv = 0x7f0b0c1c;
        public static final int views_counter_tc = 0x7f0b0c42;
        public static final int vk_date_tc = 0x7f0b0c87;
        public static final int vk_ib = 0x7f0b0c97;
        private id() {}
    }

    public static final class layout {
        public static final int island_product_item_button = 0x7f0e016d;
        public static final int island_product_item_buttons = 0x7f0e016e;
        public static final int island_product_item_buttons_description = 0x7f0e016f;
        public static final int island_product_item_share = 0x7f0e0170;
        public static final int product_footer_button_view = 0x7f0e02a2;
        public static final int product_footer_buttons_view = 0x7f0e02a3;
        public static final int product_footer_my_bonuses_view = 0x7f0e02a4;
        public static final int product_footer_safe_deal_view = 0x7f0e02a5;
        public static final int product_island_fragment = 0x7f0e02a6;
        public static final int product_island_item_description = 0x7f0e02a7;
        public static final int product_island_item_order = 0x7f0e02a8;
        public static final int product_island_item_owner = 0x7f0e02a9;
        public static final int product_island_item_price = 0x7f0e02aa;
        public static final int product_item_ad_credit_banner = 0x7f0e02ab;
        public static final int product_item_ad_native_mt = 0x7f0e02ac;
        public static final int product_item_ad_native_shimmer = 0x7f0e02ad;
        public static final int product_item_address = 0x7f0e02ae;
        public static final int product_item_auto_renewal = 0x7f0e02af;
        public static final int product_item_button = 0x7f0e02b0;
        public static final int product_item_buttons = 0x7f0e02b1;
        public static final int product_item_delivery_foreign = 0x7f0e02b2;
        public static final int product_item_delivery_own = 0x7f0e02b3;
        public static final int product_item_description = 0x7f0e02b4;
        public static final int product_item_fields_button_more = 0x7f0e02b5;
        public static final int product_item_header = 0x7f0e02b6;
        public static final int product_item_moderaion_address = 0x7f0e02b7;
        public static final int product_item_moderation = 0x7f0e02b8;
        public static final int product_item_moderation_text = 0x7f0e02b9;
        public static final int product_item_order = 0x7f0e02ba;
        public static final int product_item_padding_12 = 0x7f0e02bb;
        public static final int product_item_padding_16_rounded_20_bottom = 0x7f0e02bc;
        public static final int product_item_padding_16_rounded_20_top = 0x7f0e02bd;
        public static final int product_item_padding_24 = 0x7f0e02be;
        public static final int product_item_padding_4 = 0x7f0e02bf;
        public static final int product_item_padding_8 = 0x7f0e02c0;
        public static final int product_item_partner_link = 0x7f0e02c1;
        public static final int product_item_photo = 0x7f0e02c2;
        public static final int product_item_portfolio = 0x7f0e02c3;
        public static final int product_item_portfolio_foreign = 0x7f0e02c4;
        public static final int product_item_portfolio_own_field = 0x7f0e02c5;
        public static final int product_item_portfolio_own_photos = 0x7f0e02c6;
        public static final int product_item_price = 0x7f0e02c7;
        public static final int product_item_profile = 0x7f0e02c8;
        public static final int product_item_promotion = 0x7f0e02c9;
        public static final int product_item_promotion_discount = 0x7f0e02ca;
        public static final int product_item_recommended_group = 0x7f0e02cb;
        public static final int product_item_recommended_groups_header = 0x7f0e02cc;
        public static final int product_item_section_title = 0x7f0e02cd;
        public static final int product_item_separator = 0x7f0e02ce;
        public static final int product_item_separator_big = 0x7f0e02cf;
        public static final int product_item_separator_medium = 0x7f0e02d0;
        public static final int product_item_service_request = 0x7f0e02d1;
        public static final int product_item_share = 0x7f0e02d2;
        public static final int product_item_similars_header = 0x7f0e02d3;
        public static final int product_item_similars_loading = 0x7f0e02d4;
        public static final int product_item_statistics = 0x7f0e02d5;
        public static final int product_item_support = 0x7f0e02d6;
        public static final int product_item_table = 0x7f0e02d7;
        public static final int view_island_product_shimmer = 0x7f0e03a9;
        public static final int view_product_shimmer = 0x7f0e03b0;
        private layout() {}
    }

    public static final class menu {
        public static final int island_product_menu = 0x7f100002;
        private menu() {}
    }

    public static final class string {
        public static final int auto_renewal_product_disable_popup_button = 0x7f1400f3;
        public static final int auto_renewal_product_disable_popup_description = 0x7f1400f4;
        public static final int auto_renewal_product_disable_popup_title = 0x7f1400f5;
        public static final int auto_renewal_product_enable_popup_button = 0x7f1400f6;
        public static final int auto_renewal_product_enable_popup_description = 0x7f1400f7;
        public static final int auto_renewal_product_enable_popup_title = 0x7f1400f8;
        public static final int buy_now = 0x7f140127;
        public static final int delete_this_product_question = 0x7f1401fe;
        public static final int delete_this_product_sold_question = 0x7f1401ff;
        public static final int delete_this_product_sold_question_title = 0x7f140200;
        public static final int delivery_safe_payment_enable_message = 0x7f14021d;
        public static final int delivery_safe_payment_enable_title = 0x7f14021e;
        public static final int discount_alert_description = 0x7f14022f;
        public static final int discount_disabled = 0x7f140230;
        public static final int plus_space_s = 0x7f14058b;
        public static final int product_add_portfolio = 0x7f1405a2;
        public static final int product_auto_renewal_detailed = 0x7f1405a3;
        public static final int product_auto_renewal_disable_description_format = 0x7f1405a4;
        public static final int product_auto_renewal_enable_description_format = 0x7f1405a5;
        public static final int product_auto_renewal_title = 0x7f1405a6;
        public static final int product_autoboost = 0x7f1405a7;
        public static final int product_autoboost_description = 0x7f1405a8;
        public static final int product_delivery_badge_promo = 0x7f1405ab;
        public static final int product_moderation_change = 0x7f1405b1;
        public static final int product_moderation_rules = 0x7f1405b2;
        public static final int product_order = 0x7f1405b5;
        public static final int product_order_number = 0x7f1405b6;
        public static final int product_promotion_auto_renewal = 0x7f1405b9;
        public static final int product_service_request = 0x7f1405ba;
        public static final int product_service_request_product_button = 0x7f1405bb;
        public static final int product_service_request_vacancy_button = 0x7f1405bc;
        public static final int product_service_request_vacancy_product_text = 0x7f1405bd;
        public static final int product_share = 0x7f1405be;
        public static final int product_share_title = 0x7f1405bf;
        public static final int product_social_publishing_fail = 0x7f1405c0;
        public static final int product_social_publishing_success = 0x7f1405c1;
        public static final int product_statistics_title = 0x7f1405c2;
        public static final int product_statistics_views_format = 0x7f1405c3;
        public static final int product_success_published = 0x7f1405d3;
        public static final int product_tariff_onboarding_create_tariff = 0x7f1405d4;
        public static final int remove_discount = 0x7f140635;
        public static final int send_respond_popup_description = 0x7f1406cc;
        public static final int send_respond_popup_title = 0x7f1406cd;
        public static final int you_enabled_discount = 0x7f140e41;
        private string() {}
    }
}
