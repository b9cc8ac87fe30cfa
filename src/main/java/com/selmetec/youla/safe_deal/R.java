package com.selmetec.youla.safe_deal;

public final class R {
    private R() {}

    public static final class id {
        public static final int date_tv = 2131428071;
        public static final int discount_badge = 2131428153;
        public static final int dummyButton_button = 2131428277;
        public static final int dummyDescription_textView = 2131428278;
        public static final int dummyTitle_textView = 2131428279;
        public static final int dummy_imageView = 2131428282;
        public static final int dummy_wrapper = 2131428287;
        public static final int name_tv = 2131429126;
        public static final int old_price_tv = 2131429235;
        public static final int price_tv = 2131429499;
        public static final int product_iv = 2131429525;
        public static final int recycler_view = 2131429650;
        public static final int root_view = 2131429739;
        public static final int status_tv = 2131430019;
        public static final int tab_layout = 2131430105;
        public static final int toolbar = 2131430227;
        public static final int unread_view = 2131430341;
        public static final int view_pager = 2131430451;

        private id() {}
    }

    public static final class layout {
        public static final int safe_deal_fragment = 2131624700;
        public static final int safe_deal_fragment_order = 2131624701;
        public static final int safe_deal_item_error = 2131624702;
        public static final int safe_deal_item_order = 2131624703;

        private layout() {}
    }

    public static final class string {
        public static final int safe_deal_empty_purchases_description = 2132018833;
        public static final int safe_deal_empty_purchases_title = 2132018834;
        public static final int safe_deal_empty_sold_description = 2132018835;
        public static final int safe_deal_purchases = 2132018839;
        public static final int safe_deal_s_and_s = 2132018840;
        public static final int safe_deal_sales = 2132018841;
        public static final int safe_deal_title = 2132018842;

        private string() {}
    }

}
