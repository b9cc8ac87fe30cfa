package com.vk.superapp.core;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int vk_date_ago_hrs = 0x7f03000e;
        public static final int vk_months_full = 0x7f03000f;
        public static final int vk_months_short = 0x7f030011;

        private array() {
        }
    }

    public static final class id {
        public static final int vk_fragment_container = 0x7f0b0c95;

        private id() {
        }
    }

    public static final class plurals {
        public static final int vk_date_ago_mins = 0x7f12002a;
        public static final int vk_date_ago_secs = 0x7f12002b;

        private plurals() {
        }
    }

    public static final class string {
        public static final int vk_accessibility_close = 0x7f1408d0;
        public static final int vk_apps_loading = 0x7f140951;
        public static final int vk_catalog_categories = 0x7f140ac1;
        public static final int vk_catalog_network_error_description = 0x7f140ac2;
        public static final int vk_catalog_network_error_title = 0x7f140ac3;
        public static final int vk_catalog_title = 0x7f140ac4;
        public static final int vk_common_network_error = 0x7f140ac9;
        public static final int vk_common_retry = 0x7f140aca;
        public static final int vk_date_ago_hrs_arr_0 = 0x7f140b1c;
        public static final int vk_date_ago_hrs_arr_1 = 0x7f140b1d;
        public static final int vk_date_ago_hrs_arr_2 = 0x7f140b1e;
        public static final int vk_date_ago_now = 0x7f140b1f;
        public static final int vk_date_at = 0x7f140b20;
        public static final int vk_date_format_day_month = 0x7f140b21;
        public static final int vk_date_format_day_month_year = 0x7f140b22;
        public static final int vk_error_no_browser = 0x7f140b48;
        public static final int vk_months_full_arr_0 = 0x7f140bba;
        public static final int vk_months_full_arr_1 = 0x7f140bbb;
        public static final int vk_months_full_arr_10 = 0x7f140bbc;
        public static final int vk_months_full_arr_11 = 0x7f140bbd;
        public static final int vk_months_full_arr_2 = 0x7f140bbe;
        public static final int vk_months_full_arr_3 = 0x7f140bbf;
        public static final int vk_months_full_arr_4 = 0x7f140bc0;
        public static final int vk_months_full_arr_5 = 0x7f140bc1;
        public static final int vk_months_full_arr_6 = 0x7f140bc2;
        public static final int vk_months_full_arr_7 = 0x7f140bc3;
        public static final int vk_months_full_arr_8 = 0x7f140bc4;
        public static final int vk_months_full_arr_9 = 0x7f140bc5;
        public static final int vk_months_short_arr_0 = 0x7f140bd2;
        public static final int vk_months_short_arr_1 = 0x7f140bd3;
        public static final int vk_months_short_arr_10 = 0x7f140bd4;
        public static final int vk_months_short_arr_11 = 0x7f140bd5;
        public static final int vk_months_short_arr_2 = 0x7f140bd6;
        public static final int vk_months_short_arr_3 = 0x7f140bd7;
        public static final int vk_months_short_arr_4 = 0x7f140bd8;
        public static final int vk_months_short_arr_5 = 0x7f140bd9;
        public static final int vk_months_short_arr_6 = 0x7f140bda;
        public static final int vk_months_short_arr_7 = 0x7f140bdb;
        public static final int vk_months_short_arr_8 = 0x7f140bdc;
        public static final int vk_months_short_arr_9 = 0x7f140bdd;
        public static final int vk_new_catalog_title = 0x7f140bf5;
        public static final int vk_screen_size_marker = 0x7f140d36;
        public static final int vk_today = 0x7f140d83;
        public static final int vk_tomorrow = 0x7f140d84;
        public static final int vk_yesterday = 0x7f140da5;

        private string() {
        }
    }
}
