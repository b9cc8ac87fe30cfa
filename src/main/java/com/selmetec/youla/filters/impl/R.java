package com.selmetec.youla.filters.impl;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int filters_photos_list_item_space = 2131165472;
        private dimen() {}
    }

    public static final class drawable {
        public static final int fast_filters_button_gradient = 2131231207;
        public static final int ic_filer_20 = 2131231380;
        public static final int ic_filter_shop_20 = 2131231383;
        private drawable() {}
    }

    public static final class id {
        public static final int appbar = 2131427534;
        public static final int arrow_iv = 2131427548;
        public static final int arrow_tv = 2131427550;
        public static final int block_view_iv = 2131427658;
        public static final int bottom_separator_view = 2131427711;
        public static final int button = 2131427752;
        public static final int chars_left_tv = 2131427868;
        public static final int checkbox_cb = 2131427891;
        public static final int collapsing_fl = 2131427954;
        public static final int content_tv = 2131428015;
        public static final int count_tv = 2131428037;
        public static final int counter_tv = 2131428040;
        public static final int daily = 2131428058;
        public static final int divider_day = 2131428178;
        public static final int divider_month = 2131428179;
        public static final int fake_v = 2131428472;
        public static final int filter_accept = 2131428512;
        public static final int filter_category_icon_iv = 2131428513;
        public static final int filter_category_row_layout = 2131428514;
        public static final int filter_category_subtitle_tv = 2131428515;
        public static final int filter_category_title_tv = 2131428516;
        public static final int filter_ll = 2131428517;
        public static final int filter_order_by_row_layout = 2131428518;
        public static final int filter_radius_row_layout = 2131428519;
        public static final int filter_reset = 2131428520;
        public static final int filter_view_type_row_layout = 2131428521;
        public static final int filters_app_bar = 2131428522;
        public static final int filters_container = 2131428523;
        public static final int filters_rv = 2131428525;
        public static final int filters_toolbar = 2131428526;
        public static final int footer_bc = 2131428576;
        public static final int from_prefix_tv = 2131428595;
        public static final int hourly = 2131428681;
        public static final int icon_iv = 2131428707;
        public static final int img_iv = 2131428739;
        public static final int item = 2131428779;
        public static final int list_view_iv = 2131428884;
        public static final int location_icon_iv = 2131428902;
        public static final int location_label_tv = 2131428904;
        public static final int location_name_tv = 2131428906;
        public static final int max_cl = 2131428970;
        public static final int max_cost_et = 2131428971;
        public static final int max_cost_tv = 2131428972;
        public static final int max_et = 2131428973;
        public static final int max_hint = 2131428974;
        public static final int max_salary_et = 2131428986;
        public static final int max_salary_tv = 2131428987;
        public static final int min_cl = 2131429029;
        public static final int min_cost_et = 2131429030;
        public static final int min_cost_tv = 2131429031;
        public static final int min_et = 2131429032;
        public static final int min_hint = 2131429033;
        public static final int min_salary_et = 2131429034;
        public static final int min_salary_tv = 2131429035;
        public static final int monthly = 2131429056;
        public static final int photos_rv = 2131429439;
        public static final int radius_iv = 2131429610;
        public static final int radius_overlay_view = 2131429611;
        public static final int radius_sb = 2131429612;
        public static final int radius_tv = 2131429613;
        public static final int range_input_container_ll = 2131429615;
        public static final int range_item_row_view = 2131429616;
        public static final int recycler_view = 2131429650;
        public static final int reset_filter_container = 2131429687;
        public static final int reset_filter_divider = 2131429688;
        public static final int reset_filter_tv = 2131429689;
        public static final int root = 2131429729;
        public static final int root_layout = 2131429736;
        public static final int ruble_iv = 2131429750;
        public static final int rv = 2131429751;
        public static final int salary_type_cl = 2131429763;
        public static final int salary_type_link_iv = 2131429764;
        public static final int salary_type_tc = 2131429765;
        public static final int selected_iv = 2131429846;
        public static final int separator_view = 2131429862;
        public static final int switch_cmpt = 2131430093;
        public static final int switcher = 2131430099;
        public static final int text_tv = 2131430163;
        public static final int title_tv = 2131430216;
        public static final int title_view_iv = 2131430219;
        public static final int to_prefix_tv = 2131430223;
        public static final int toolbar = 2131430227;
        public static final int tv = 2131430305;
        public static final int tv_wrapper = 2131430329;
        public static final int type_tv = 2131430332;
        public static final int value_container_ti = 2131430401;
        public static final int value_et = 2131430402;
        public static final int value_from_et = 2131430404;
        public static final int value_to_et = 2131430408;
        public static final int value_tv = 2131430409;
        private id() {}
    }

    public static final class layout {
        public static final int activity_select_salary_frequency = 2131624019;
        public static final int filter_picker_item = 2131624174;
        public static final int filters_bottom_space_item = 2131624175;
        public static final int filters_categegory_item = 2131624176;
        public static final int filters_cost_range_item = 2131624177;
        public static final int filters_fast_checkable_item = 2131624178;
        public static final int filters_fast_filter_btn = 2131624179;
        public static final int filters_fast_filter_item = 2131624180;
        public static final int filters_fast_fragment = 2131624181;
        public static final int filters_feed_view_item = 2131624182;
        public static final int filters_field_address_item = 2131624183;
        public static final int filters_field_checkbox_item = 2131624184;
        public static final int filters_field_input_item = 2131624185;
        public static final int filters_field_item = 2131624186;
        public static final int filters_field_photo_item = 2131624187;
        public static final int filters_field_photos_item = 2131624188;
        public static final int filters_field_price_item = 2131624189;
        public static final int filters_field_profile_data_item = 2131624190;
        public static final int filters_field_range_int_item = 2131624191;
        public static final int filters_field_select_ext_item = 2131624192;
        public static final int filters_field_select_item = 2131624193;
        public static final int filters_field_text_area_item = 2131624194;
        public static final int filters_field_text_large_item = 2131624195;
        public static final int filters_field_text_small_item = 2131624196;
        public static final int filters_field_year_item = 2131624197;
        public static final int filters_fragment_filters = 2131624198;
        public static final int filters_item_picker_dialog = 2131624199;
        public static final int filters_item_separator_item = 2131624201;
        public static final int filters_label_item = 2131624202;
        public static final int filters_location_item = 2131624203;
        public static final int filters_location_radius_item = 2131624204;
        public static final int filters_pick_category_fragment = 2131624205;
        public static final int filters_pick_category_page_fragment = 2131624206;
        public static final int filters_range_dialog = 2131624207;
        public static final int filters_salary_range_dialog = 2131624209;
        public static final int filters_salary_range_item = 2131624210;
        public static final int filters_salary_type_item = 2131624211;
        public static final int filters_section_separator_item = 2131624212;
        public static final int filters_section_title_item = 2131624213;
        public static final int filters_selector_dialog = 2131624214;
        public static final int filters_switch_item = 2131624215;
        public static final int fragment_filter_category_suggests_bottom_sheet = 2131624238;
        private layout() {}
    }

    public static final class menu {
        public static final int filters_menu_filters_toolbar = 2131755009;
        private menu() {}
    }

    public static final class string {
        public static final int fast_filter_by_store_mode = 2132017848;
        public static final int filter_by_store_mode = 2132017872;
        public static final int filter_pick_category_title = 2132017873;
        public static final int filters_ad_view_type = 2132017875;
        public static final int filters_all_adds = 2132017876;
        public static final int filters_all_categories_text = 2132017877;
        public static final int filters_apply = 2132017878;
        public static final int filters_by_default = 2132017879;
        public static final int filters_by_distance = 2132017880;
        public static final int filters_by_newest = 2132017881;
        public static final int filters_by_price = 2132017882;
        public static final int filters_cancel = 2132017883;
        public static final int filters_change_category = 2132017884;
        public static final int filters_change_location = 2132017885;
        public static final int filters_chars_left = 2132017886;
        public static final int filters_city = 2132017887;
        public static final int filters_confirm_reset = 2132017888;
        public static final int filters_date_created_asc = 2132017889;
        public static final int filters_date_created_desc = 2132017890;
        public static final int filters_determining_location = 2132017891;
        public static final int filters_distance = 2132017892;
        public static final int filters_distance_from = 2132017893;
        public static final int filters_distance_to = 2132017894;
        public static final int filters_enter_correct_prices = 2132017895;
        public static final int filters_fast_filters_price = 2132017896;
        public static final int filters_fast_filters_salary = 2132017897;
        public static final int filters_filter_title = 2132017898;
        public static final int filters_in_24_hours = 2132017899;
        public static final int filters_in_7_days = 2132017900;
        public static final int filters_in_all_time = 2132017901;
        public static final int filters_kilometers_suffix = 2132017902;
        public static final int filters_max_price_hint = 2132017903;
        public static final int filters_min_price_hint = 2132017904;
        public static final int filters_more_than = 2132017905;
        public static final int filters_on_distance = 2132017906;
        public static final int filters_only_discount_baloon_text = 2132017907;
        public static final int filters_only_safe_payment_baloon_text = 2132017908;
        public static final int filters_order_by = 2132017909;
        public static final int filters_price_after = 2132017910;
        public static final int filters_price_asc = 2132017911;
        public static final int filters_price_before = 2132017912;
        public static final int filters_price_desc = 2132017913;
        public static final int filters_price_from = 2132017914;
        public static final int filters_price_from_to = 2132017915;
        public static final int filters_price_to = 2132017916;
        public static final int filters_products_with_delivery = 2132017917;
        public static final int filters_products_with_discount = 2132017918;
        public static final int filters_products_with_free_delivery = 2132017919;
        public static final int filters_published = 2132017920;
        public static final int filters_reset = 2132017921;
        public static final int filters_safe_deal = 2132017922;
        public static final int filters_salary_after = 2132017923;
        public static final int filters_salary_before = 2132017924;
        public static final int filters_show_adverts = 2132017925;
        public static final int filters_show_products = 2132017926;
        public static final int filters_sorting = 2132017927;
        public static final int select_salary_frequency = 2132018883;
        public static final int select_salary_frequency_day = 2132018884;
        public static final int select_salary_frequency_hour = 2132018885;
        public static final int select_salary_frequency_month = 2132018886;
        private string() {}
    }
}
