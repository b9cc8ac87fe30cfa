package com.selmetec.youla.adverts.impl;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int mtcv_PaddingEnd = 2130969675;
        public static final int mtcv_PaddingStart = 2130969676;
    }

    public static final class drawable {
        private drawable() {}

        public static final int more_gradient_white = 2131231721;
    }

    public static final class id {
        private id() {}

        public static final int bottom_barrier = 2131427690;
        public static final int bottom_border_view = 2131427691;
        public static final int bottom_left_corner_view = 2131427701;
        public static final int bottom_right_corner_view = 2131427707;
        public static final int content_wrapper = 2131428018;
        public static final int left_border_view = 2131428834;
        public static final int right_border_view = 2131429719;
        public static final int root_view = 2131429739;
        public static final int top_barrier = 2131430263;
        public static final int top_border_view = 2131430264;
        public static final int top_left_corner_view = 2131430270;
        public static final int top_right_corner_view = 2131430273;

        public static final int border_group = 2131427673;
        public static final int btn_dummy = 2131427739;
        public static final int description_tc = 2131428119;
        public static final int media_ad_view = 2131428989;
        public static final int native_ads_cards_view = 2131429135;
        public static final int nativeads_ad_choice_view = 2131429136;
        public static final int nativeads_ad_view = 2131429137;
        public static final int nativeads_call_to_action = 2131429140;
        public static final int nativeads_description = 2131429141;
        public static final int nativeads_disclaimer = 2131429142;
        public static final int nativeads_domain = 2131429143;
        public static final int nativeads_icon = 2131429144;
        public static final int nativeads_media_view = 2131429145;
        public static final int nativeads_more = 2131429146;
        public static final int nativeads_title = 2131429148;
        public static final int title_tc = 2131430211;
    }

    public static final class layout {
        private layout() {}

        public static final int item_island_native_ad_mt_embedded = 2131624347;
        public static final int mt_media_borders = 2131624509;

        public static final int item_mt_promo_card = 2131624356;
        public static final int item_native_ad_mt_block = 2131624360;
    }

    public static final class string {
        private string() {}

        public static final int adverts_description_more = 2132017239;
        public static final int bonuses_will_be_added = 2132017436;
        public static final int rewarded_video_load_failure = 2132018803;

        public static final int adverts_domain_placeholder = 2132017240;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] MyTargetCardsView = {
            2130969675, 2130969676
        };
        public static final int MyTargetCardsView_mtcv_PaddingEnd = 0;
        public static final int MyTargetCardsView_mtcv_PaddingStart = 1;
    }
}
