package com.selmetec.youla.portfolio;

public final class R {

    private R() {}

    public static final class layout {

        public static final int fragment_portfolio_list = 2131624250;

        public static final int fragment_portfolio_settings = 2131624251;

        public static final int item_portfolio_header = 2131624367;

        public static final int item_portfolio_field = 2131624365;

        public static final int item_list_portfolio = 2131624351;

        public static final int bottom_sheet_categories = 2131624059;

        public static final int bottom_sheet_categories_item = 2131624060;

        private layout() {}
    }

    public static final class id {

        public static final int app_bar = 2131427529;

        public static final int toolbar = 2131430227;

        public static final int portfolio_rv = 2131429463;

        public static final int add_portfolio_btn = 2131427469;

        public static final int add_portfolio_btn_bkg = 2131427470;

        public static final int photos_rv = 2131429439;

        public static final int more_btn = 2131429058;

        public static final int close_iv = 2131427944;

        public static final int portfolios_rv = 2131429464;

        public static final int icon_iv = 2131428707;

        public static final int title_tv = 2131430216;

        public static final int recycler_view = 2131429650;

        public static final int arrow_iv = 2131427548;

        public static final int content_layout = 2131428010;

        public static final int header = 2131428646;

        public static final int rowView = 2131429744;

        public static final int text_view = 2131430164;

        public static final int toolbar_separator_v = 2131430234;

        private id() {}
    }

    public static final class string {

        public static final int portfolio_header = 2132018575;

        public static final int portfolio_dummy_title = 2132018574;

        public static final int portfolio_dummy_body = 2132018573;

        public static final int add_photo = 2132017214;

        public static final int add_portfolio = 2132017215;

        public static final int my_portfolio = 2132018354;

        public static final int photo_blocked = 2132018540;

        public static final int photo_breaks_rules = 2132018541;

        public static final int master_portfolio = 2132018140;

        public static final int master_profile = 2132018141;

        public static final int portfolio = 2132018572;

        public static final int choose_category_header = 2132017540;

        private string() {}
    }

    public static final class drawable {

        public static final int pic_portfolio_tmp = 2131231843;

        private drawable() {}
    }
}
