package com.selmetec.youla.reviews;

public final class R {
    private R() {}

    public static final class id{
        private id() {}
        public static final int reviews_list_sv = 2131429710;
        public static final int toolbar_view = 2131430240;
        public static final int avatar_iv = 2131427590;
        public static final int review_name_tc = 2131429707;
        public static final int mark_tc = 2131428943;
        public static final int review_date_tc = 2131429706;
        public static final int comment_tc = 2131427958;
        public static final int read_more_comment_tv = 2131429637;
        public static final int answer_barrier = 2131427518;
        public static final int guideline = 2131428638;
        public static final int reviews_rv = 2131429711;
        public static final int empty_vg = 2131428321;
        public static final int loading_vg = 2131428899;
        public static final int click_vg = 2131427925;
        public static final int rating_rv = 2131429629;
        public static final int input_answer_et = 2131428763;
        public static final int close_iv = 2131427944;
        public static final int send_bc = 2131429855;
        public static final int answer_btn_tc = 2131427519;
        public static final int change_btn_tc = 2131427865;
        public static final int divider_v = 2131428180;
        public static final int content = 2131427999;
        public static final int answer_tc = 2131427523;
        public static final int read_more_answer_tv = 2131429636;
        public static final int answer_avatar_iv = 2131427517;
        public static final int answer_name_tc = 2131427522;
        public static final int answer_group = 2131427521;
        public static final int title_comment_tc = 2131430199;
        public static final int rating_tc = 2131429630;
        public static final int answer_date_tc = 2131427520;
        public static final int title_tc = 2131430211;
    }

    public static final class drawable{
        private drawable() {}
        public static final int pic_review_empty = 2131231844;
    }

    public static final class layout{
        private layout() {}
        public static final int reviews_fragment_reviews_list = 2131624693;
        public static final int reviews_item_review = 2131624695;
        public static final int reviews_fragment_input_answer = 2131624692;
        public static final int reviews_item_rating = 2131624694;
    }

    public static final class string{
        private string() {}
        public static final int no_reviews = 2132018400;
        public static final int type_answer_for_review = 2132019272;
        public static final int change_answer = 2132017522;
        public static final int give_answer = 2132017982;
        public static final int rating = 2132018723;
        public static final int read_more = 2132018726;
        public static final int add = 2132017206;
        public static final int answer = 2132017327;
        public static final int reviews = 2132018802;
        public static final int change = 2132017521;
    }
}
