package com.selmetec.youla.choose_location;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int back_with_padding = 2131231013;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appbar_component = 2131427535;
        public static final int apply_btn;
        public static final int container = 2131427990;
        public static final int map_container;
        public static final int overlay_v;
        public static final int pin_iv = 2131429447;
        public static final int range_rv;
        public static final int root_view;
        public static final int search_app_bar;
        public static final int suggestions_rv = 2131430082;
        public static final int toolbar = 2131430227;
        public static final int tooltip_tc = 2131430250;

        static {
            apply_btn = 2131427539;
            map_container = 2131428940;
            overlay_v = 2131429301;
            range_rv = 2131429617;
            root_view = 2131429739;
            search_app_bar = 2131429795;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int add_location_fragment = 2131624026;
        public static final int add_location_popup = 2131624027;
        public static final int choose_location_fragment = 2131624077;
        public static final int item_add_new_location_suggestion = 2131624305;
        public static final int item_location_suggestion = 2131624353;

        private layout() {
        }
    }

    public static final class string {
        public static final int location_choose_add_address = 2132018098;
        public static final int location_choose_add_address_done;
        public static final int location_choose_add_address_popup_helper_text = 2132018100;
        public static final int location_choose_add_address_save;
        public static final int location_choose_add_address_suggestion = 2132018102;
        public static final int location_choose_cant_get_address;
        public static final int location_choose_enter_address_hint;
        public static final int location_show_adverts;

        static {
            location_choose_add_address_done = 2132018099;
            location_choose_add_address_save = 2132018101;
            location_choose_cant_get_address = 2132018103;
            location_choose_enter_address_hint = 2132018104;
            location_show_adverts = 2132018113;
        }

        private string() {
        }
    }
}
