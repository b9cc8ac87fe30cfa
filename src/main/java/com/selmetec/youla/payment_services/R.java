package com.selmetec.youla.payment_services;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int asv_is_visible_description = 2130968656;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int vas_big_card_side_margin_payment_card = 2131166242;
        public static final int vas_big_card_vertical_margin_payment_card = 2131166243;
        public static final int vas_compact_payment_type_card_width = 2131166244;
        public static final int vas_small_card_side_margin_payment_card = 2131166257;
        public static final int vas_small_card_vertical_margin_payment_card = 2131166258;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_tariff_feature_badge = 2131231017;
        public static final int img_tariff_dialog_paid = 2131231636;
        public static final int pic_payments_new = 2131231837;
        public static final int pic_payments_phone = 2131231838;
        public static final int pic_payments_vk = 2131231839;
        public static final int pic_payments_vk_pay = 2131231840;
        public static final int pic_payments_wallet = 2131231841;
        public static final int pic_tariff_autorespond = 2131231866;
        public static final int pic_tariff_promo_autoupload = 2131231867;
        public static final int pic_tariff_promo_cabinet = 2131231868;
        public static final int pic_tariff_promo_carousel_pro = 2131231869;
        public static final int pic_tariff_promo_contacts = 2131231870;
        public static final int pic_tariff_promo_rate_seller = 2131231871;
        public static final int pic_tariff_promo_replace = 2131231872;
        public static final int pic_tariff_promo_responses = 2131231873;
        public static final int pic_tariff_promo_service_profile = 2131231874;
        public static final int pic_tariff_promo_shop = 2131231875;
        public static final int pic_tariff_promo_shop_extended = 2131231876;
        public static final int pic_tariff_promo_statistic = 2131231877;
        public static final int pic_tariff_promo_task_scheduler = 2131231878;
        public static final int pic_tariff_promo_views = 2131231879;
        public static final int pic_tariff_promo_vk = 2131231880;
        public static final int tariff_infinite_publications = 2131232139;
        public static final int tariff_promo_discounts = 2131232143;
        public static final int tariff_promo_employees = 2131232144;
        public static final int vas_bg_payment_type_selector = 2131232156;
        public static final int vas_bg_region_first_selector = 2131232157;
        public static final int vas_bg_region_last_selector = 2131232158;
        public static final int vas_bg_region_middle_selector = 2131232159;
        public static final int vas_bg_region_one_selector = 2131232160;
        public static final int vas_bg_regions = 2131232161;
        public static final int vas_bg_vk_pay = 2131232162;
        public static final int vas_im_new_card_system = 2131232164;
        public static final int vas_shimmer_gray_oval_background = 2131232167;
        public static final int vas_shimmer_gray_rounded_background_6dp = 2131232168;

        private drawable() {
        }
    }

    public static final class id {
        public static final int about_tc = 2131427351;
        public static final int action_btc = 2131427416;
        public static final int action_btn = 2131427417;
        public static final int action_close_iv = 2131427421;
        public static final int action_tc = 2131427441;
        public static final int app_bar = 2131427529;
        public static final int arrow_next_iv = 2131427549;
        public static final int auto_renewal_description_v = 2131427570;
        public static final int auto_renewal_service_tc = 2131427577;
        public static final int auto_renewal_switch = 2131427579;
        public static final int auto_renewal_switch_v = 2131427580;
        public static final int auto_renewal_title_v = 2131427582;
        public static final int auto_renewal_view = 2131427583;
        public static final int badge_tc = 2131427611;
        public static final int bottomSpace = 2131427685;
        public static final int bottom_background_v = 2131427689;
        public static final int bullet_iv = 2131427749;
        public static final int button_v = 2131427765;
        public static final int card_description_v = 2131427828;
        public static final int card_logo_iv = 2131427830;
        public static final int card_logo_v = 2131427831;
        public static final int card_subtitle_tv = 2131427832;
        public static final int card_system_logo_iv = 2131427833;
        public static final int card_title_tv = 2131427835;
        public static final int card_title_v = 2131427836;
        public static final int check_expanded_iv = 2131427886;
        public static final int compact_shimmer_view = 2131427962;
        public static final int container = 2131427990;
        public static final int container_cl = 2131427993;
        public static final int content_title_tv = 2131428014;
        public static final int coordinator = 2131428027;
        public static final int description_tc = 2131428119;
        public static final int divider_v = 2131428180;
        public static final int expand_iv = 2131428452;
        public static final int first_wrapper = 2131428542;
        public static final int first_wrapper_first_line = 2131428543;
        public static final int first_wrapper_second_line = 2131428544;
        public static final int full_shimmer_view = 2131428599;
        public static final int help_iv = 2131428664;
        public static final int image_iv = 2131428726;
        public static final int indicator_tc = 2131428747;
        public static final int list_payment_card_rv = 2131428880;
        public static final int list_regions_rv = 2131428881;
        public static final int logo_card_iv = 2131428919;
        public static final int logo_card_system_iv = 2131428920;
        public static final int logo_card_system_placeholder_iv = 2131428921;
        public static final int new_card_logo_iv = 2131429175;
        public static final int new_iv = 2131429177;
        public static final int onboarding_rv = 2131429238;
        public static final int pages_rv = 2131429319;
        public static final int payments_list_v = 2131429353;
        public static final int payments_title_v = 2131429354;
        public static final int recycler_view = 2131429650;
        public static final int region_description_first_v = 2131429653;
        public static final int region_description_second_v = 2131429654;
        public static final int region_description_third_v = 2131429655;
        public static final int region_old_price_first_v = 2131429656;
        public static final int region_old_price_second_v = 2131429657;
        public static final int region_old_price_third_v = 2131429658;
        public static final int region_old_price_tv = 2131429659;
        public static final int region_price_first_v = 2131429660;
        public static final int region_price_second_v = 2131429661;
        public static final int region_price_third_v = 2131429662;
        public static final int region_price_tv = 2131429663;
        public static final int region_separator_first_v = 2131429664;
        public static final int region_separator_second_v = 2131429665;
        public static final int region_separator_third_v = 2131429666;
        public static final int region_subtitle_tv = 2131429667;
        public static final int region_title_first_v = 2131429668;
        public static final int region_title_second_v = 2131429669;
        public static final int region_title_third_v = 2131429670;
        public static final int region_title_tv = 2131429671;
        public static final int region_title_v = 2131429672;
        public static final int regions_list_v = 2131429673;
        public static final int second_wrapper = 2131429826;
        public static final int separator_v = 2131429861;
        public static final int shimmer_with_auto_renewal_view = 2131429895;
        public static final int sub_title_tc = 2131430046;
        public static final int subtitle_container = 2131430068;
        public static final int subtitle_tc = 2131430071;
        public static final int third_wrapper = 2131430181;
        public static final int title_payment_type_tv = 2131430206;
        public static final int title_region_tv = 2131430207;
        public static final int title_tc = 2131430211;
        public static final int title_tv = 2131430216;
        public static final int toolbar = 2131430227;
        public static final int tooltip_regions_view = 2131430247;
        public static final int web_view = 2131430668;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_vas_pay_web_view = 2131624271;
        public static final int onboarding_features_fragment = 2131624564;
        public static final int onboarding_item_feature_about = 2131624565;
        public static final int onboarding_item_feature_caption = 2131624566;
        public static final int onboarding_item_feature_description = 2131624567;
        public static final int onboarding_item_feature_label = 2131624568;
        public static final int onboarding_item_feature_status = 2131624569;
        public static final int onboarding_item_feature_title = 2131624570;
        public static final int onboarding_item_image = 2131624571;
        public static final int onboarding_item_page = 2131624572;
        public static final int vas_auto_renewal_block_layout = 2131624843;
        public static final int vas_bottom_sheet_payment_type = 2131624845;
        public static final int vas_item_padding_16 = 2131624847;
        public static final int vas_item_payment_type = 2131624848;
        public static final int vas_item_vas_block_payment_type = 2131624850;
        public static final int vas_item_vas_block_plans = 2131624851;
        public static final int vas_item_vas_payments_description = 2131624856;
        public static final int vas_item_vas_payments_title = 2131624857;
        public static final int vas_item_vas_plan = 2131624858;
        public static final int vas_payment_type_row_item = 2131624860;
        public static final int vas_payment_types_expanded_block_item = 2131624861;
        public static final int vas_shimmer_payments_list_with_auto_renewal = 2131624862;
        public static final int vas_shimmer_regions_compact = 2131624863;
        public static final int vas_shimmer_regions_full = 2131624864;
        public static final int vas_tooltip_region = 2131624865;

        private layout() {
        }
    }

    public static final class string {
        public static final int packets_payment_sheet_title = 2132018506;
        public static final int payment_services_update_app_description = 2132018524;
        public static final int payment_services_update_app_title = 2132018525;
        public static final int payment_type_btn_text = 2132018526;
        public static final int tariff_change_payment_sheet_title = 2132019144;
        public static final int tariff_pay_call_me_message = 2132019202;
        public static final int tariff_trial_payment_sheet_title = 2132019221;
        public static final int vas_alert_change_phone_message = 2132019305;
        public static final int vas_alert_change_phone_title = 2132019306;
        public static final int vas_auto_renewal_available_payment_type_description = 2132019310;
        public static final int vas_auto_renewal_bottom_sheet_description_format = 2132019311;
        public static final int vas_auto_renewal_bottom_sheet_title_format = 2132019312;
        public static final int vas_auto_renewal_change_payment_type_popup_title = 2132019313;
        public static final int vas_auto_renewal_description_text = 2132019314;
        public static final int vas_auto_renewal_help_popup_description = 2132019315;
        public static final int vas_auto_renewal_help_popup_title = 2132019316;
        public static final int vas_auto_renewal_not_available_popup_title = 2132019317;
        public static final int vas_auto_renewal_service_text = 2132019318;
        public static final int vas_boost_auto_renewal_description_text = 2132019320;
        public static final int vas_boost_auto_renewal_help_popup_description = 2132019321;
        public static final int vas_boost_auto_renewal_help_popup_title = 2132019322;
        public static final int vas_boost_auto_renewal_service_text = 2132019323;
        public static final int vas_boost_free_bonuses_pay_auto_renewal_description_text = 2132019324;
        public static final int vas_boost_free_bonuses_pay_btn_text = 2132019325;
        public static final int vas_boost_tariff_auto_renewal_help_popup_description = 2132019326;
        public static final int vas_new_payment_card_title = 2132019335;
        public static final int vas_pay_btn_text = 2132019345;
        public static final int vas_payment_card_title = 2132019346;
        public static final int vas_payment_change_action = 2132019347;
        public static final int vas_payment_method_subtitle_bill_payment = 2132019348;
        public static final int vas_payment_method_subtitle_requisites_blocked = 2132019349;
        public static final int vas_payment_method_subtitle_requisites_pending = 2132019350;
        public static final int vas_payment_method_title_bill_payment = 2132019351;
        public static final int vas_payment_phone_title = 2132019352;
        public static final int vas_payment_vk_pay_wallet_title = 2132019353;
        public static final int vas_payment_wallet_subtitle = 2132019354;
        public static final int vas_payment_wallet_title = 2132019355;
        public static final int vas_payments_card_block_title = 2132019356;
        public static final int vas_payments_vk_pay_title = 2132019357;
        public static final int vas_product_auto_boost_disable_button_text = 2132019361;
        public static final int vas_product_auto_boost_disable_description = 2132019362;
        public static final int vas_product_auto_boost_disable_title = 2132019363;
        public static final int vas_product_auto_boost_disabled_info_description = 2132019364;
        public static final int vas_product_auto_boost_enable_button_title = 2132019365;
        public static final int vas_product_auto_boost_enabled_info_description = 2132019366;
        public static final int vas_product_auto_boost_enabled_title = 2132019367;
        public static final int vas_product_auto_boost_main_popup_description = 2132019368;
        public static final int vas_product_auto_boost_title = 2132019369;
        public static final int vas_product_auto_renewal_disable_button_text = 2132019370;
        public static final int vas_product_auto_renewal_disable_description = 2132019371;
        public static final int vas_product_auto_renewal_disable_title = 2132019372;
        public static final int vas_product_auto_renewal_empty_date_text = 2132019373;
        public static final int vas_product_auto_renewal_enable_button_text = 2132019374;
        public static final int vas_product_auto_renewal_enable_description = 2132019375;
        public static final int vas_product_auto_renewal_enable_from_tariff_description = 2132019376;
        public static final int vas_product_auto_renewal_enable_to = 2132019377;
        public static final int vas_product_auto_renewal_info_description = 2132019378;
        public static final int vas_product_auto_renewal_info_from_tariff_description = 2132019379;
        public static final int vas_product_auto_renewal_info_title = 2132019380;
        public static final int vas_product_auto_renewal_trial_enable_description = 2132019381;
        public static final int vas_product_auto_renewal_trial_enable_title = 2132019382;
        public static final int vas_regions_block_title = 2132019386;
        public static final int vas_regions_title = 2132019387;
        public static final int vas_tooltip_region = 2132019390;
        public static final int vas_web_view_bind_title = 2132019391;
        public static final int vas_web_view_pay_title = 2132019392;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] VasAutoRenewalSwitchView = {2130968656};
        public static final int VasAutoRenewalSwitchView_asv_is_visible_description = 0;

        private styleable() {
        }
    }
}
