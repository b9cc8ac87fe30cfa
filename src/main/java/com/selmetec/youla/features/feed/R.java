package com.selmetec.youla.features.feed;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int feed_location_background = 0x7f0801e8;
        public static final int ic_geo_20_gray_85 = 0x7f0802a1;
        public static final int ripple_shape_r10_allitem_background = 0x7f0804e3;
        public static final int ripple_shape_r8_allitem_background = 0x7f0804e4;

        private drawable() {}
    }

    public static final class layout {
        public static final int feed_island_bundle = 0x7f0e00df;
        public static final int feed_island_bundle_item = 0x7f0e00e0;
        public static final int feed_island_bundle_viewpager = 0x7f0e00e1;
        public static final int feed_island_carousel_item = 0x7f0e00e2;
        public static final int feed_island_carousel_show_more_item = 0x7f0e00e3;
        public static final int feed_island_header = 0x7f0e00e4;
        public static final int feed_island_item_product_tile = 0x7f0e00e5;
        public static final int feed_island_location_item = 0x7f0e00e6;
        public static final int feed_island_popular_category_all_item = 0x7f0e00e7;
        public static final int feed_island_popular_category_all_item_first = 0x7f0e00e8;
        public static final int feed_island_popular_category_all_item_last = 0x7f0e00e9;
        public static final int feed_island_popular_category_item = 0x7f0e00ea;
        public static final int feed_location = 0x7f0e00eb;
        public static final int feed_popular_category_all_item = 0x7f0e00ec;
        public static final int feed_popular_category_item = 0x7f0e00ed;
        public static final int filters_relevant_filter_widget_view = 0x7f0e0110;

        private layout() {}
    }

    public static final class string {
        public static final int all_categories = 0x7f1400a7;
        public static final int menu_carousel_hide = 0x7f1403f6;
        public static final int menu_carousel_more = 0x7f1403f7;
        public static final int next_to_you = 0x7f1404cb;

        private string() {}
    }

    public static final class id {
        public static final int ad_choice_v = 0x7f0b007b;
        public static final int address_tv = 0x7f0b00a3;
        public static final int bound_iv = 0x7f0b0190;
        public static final int bundle_list_rv = 0x7f0b01a6;
        public static final int bundle_list_vp = 0x7f0b01a7;
        public static final int carousel_rv = 0x7f0b01fd;
        public static final int close_iv = 0x7f0b0268;
        public static final int container = 0x7f0b0296;
        public static final int container_cl = 0x7f0b0299;
        public static final int descr_tc = 0x7f0b030d;
        public static final int feed_islands_all_categories_btn_title_first = 0x7f0b048f;
        public static final int feed_islands_all_categories_btn_title_last = 0x7f0b0490;
        public static final int first_style = 0x7f0b04bc;
        public static final int header = 0x7f0b0526;
        public static final int image_iv = 0x7f0b0576;
        public static final int island_animation_flag = 0x7f0b05a7;
        public static final int island_data = 0x7f0b05a8;
        public static final int island_popular_categories = 0x7f0b05a9;
        public static final int last_style = 0x7f0b05ce;
        public static final int more_iv = 0x7f0b06c6;
        public static final int relevant_filter_description_tc = 0x7f0b092d;
        public static final int root = 0x7f0b0961;
        public static final int root_view = 0x7f0b096b;
        public static final int text_more = 0x7f0b0b11;
        public static final int title_tc = 0x7f0b0b43;
        public static final int transitionDummy = 0x7f0b0b94;

        private id() {}
    }
}
