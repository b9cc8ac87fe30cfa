package com.selmetec.youla.categories.impl;

public final class R {

    private R () {}

    public static final class string {

        public static final int category_suggest_hint = 2132017519;
        public static final int category_suggest_service_request_hint = 2132017520;
        public static final int choose_root_category = 2132017553;
        public static final int filters_all_categories_text = 2132017877;
        public static final int load_feed_button_title = 2132018096;
        public static final int load_feed_not_available = 2132018097;
        public static final int new_product = 2132018376;
        public static final int title_activity_main_category = 2132019241;

        private string () {}
    }

    public static final class layout {

        public static final int activity_main_category = 2131624001;
        public static final int fragment_category = 2131624224;
        public static final int fragment_category_suggests = 2131624225;
        public static final int fragment_choose_category = 2131624229;
        public static final int fragment_search_category = 2131624263;
        public static final int fragment_search_query = 2131624264;
        public static final int item_caregories_ad = 2131624310;
        public static final int item_caregories_separator = 2131624311;
        public static final int list_item_all_categories_nav = 2131624443;
        public static final int list_item_all_categories_nav_island = 2131624444;
        public static final int list_item_category_footer = 2131624446;
        public static final int list_item_main_category = 2131624450;
        public static final int list_item_main_category_island = 2131624451;

        private layout() {}
    }

    public static final class id {

        public static final int ad_choice_v = 2131427451;
        public static final int ad_description_tc = 2131427452;
        public static final int ad_icon_iv = 2131427453;
        public static final int ad_title_tc = 2131427454;
        public static final int all_categories_nav_btn = 2131427500;
        public static final int app_bar = 2131427529;
        public static final int category_app_bar = 2131427843;
        public static final int category_fragment_container = 2131427845;
        public static final int category_icon_iv = 2131427846;
        public static final int category_rv = 2131427848;
        public static final int category_suggests_rv = 2131427849;
        public static final int category_toolbar = 2131427850;
        public static final int container_cl = 2131427993;
        public static final int end_icon_iv = 2131428333;
        public static final int hint_tv = 2131428671;
        public static final int load_feed_tc = 2131428891;
        public static final int promo_label = 2131429572;
        public static final int rootView = 2131429731;
        public static final int search_container = 2131429800;
        public static final int search_result_rv = 2131429812;
        public static final int separator_view = 2131429862;
        public static final int subtitle_tv = 2131430073;
        public static final int title_tv = 2131430216;
        public static final int toolbar = 2131430227;

        private id() {}
    }

    public static final class dimen {

        public static final int choose_category_list_bottom_padding = 2131165312;

        private dimen() {}
    }
}
