/*
 * Holds int resource constants grouped into nested classes by kind: one view id, three string
 * arrays, many strings and two plurals. Every class here has only a private constructor, so none
 * can be instantiated and callers read the static final fields directly. Because each field is a
 * compile-time constant, Java inlines its value into the code that reads it, so a changed value
 * only reaches callers when they are recompiled.
 */
package com.vk.superapp.core;

public final class R {
    private R() { }

    public static final class id {
        private id() { }

        /**
         * The only view id in this class; it is a plain int constant, so callers pass or compare
         * it as a number.
         */
        public static final int vk_fragment_container = 2131430549;
    }

    public static final class array {
        private array() { }

        /**
         * Three array ids that are consecutive except that 2130903056 is skipped between
         * vk_months_full and vk_months_short.
         */
        public static final int vk_date_ago_hrs = 2130903054;
        public static final int vk_months_full = 2130903055;
        public static final int vk_months_short = 2130903057;
    }

    public static final class string {
        private string() { }

        public static final int vk_date_ago_hrs_arr_0 = 2132019995;
        public static final int vk_date_ago_hrs_arr_1 = 2132019996;
        public static final int vk_date_ago_hrs_arr_2 = 2132019997;
        public static final int vk_common_retry = 2132019913;
        public static final int vk_apps_loading = 2132019536;
        /**
         * Short month entries run from arr_0 to arr_11, twelve in all, but their ids are not in
         * index order: arr_10 and arr_11 (2132020179, 2132020180) sit between arr_1 (2132020178)
         * and arr_2 (2132020181). Taking arr_0 plus an index gives the wrong entry, for example
         * 2132020177 + 2 = 2132020179, which is arr_10, so each entry has to be read by its field
         * name.
         */
        public static final int vk_months_short_arr_0 = 2132020177;
        public static final int vk_months_short_arr_1 = 2132020178;
        public static final int vk_months_short_arr_2 = 2132020181;
        public static final int vk_months_short_arr_3 = 2132020182;
        public static final int vk_months_short_arr_4 = 2132020183;
        public static final int vk_months_short_arr_5 = 2132020184;
        public static final int vk_months_short_arr_6 = 2132020185;
        public static final int vk_months_short_arr_7 = 2132020186;
        public static final int vk_months_short_arr_8 = 2132020187;
        public static final int vk_months_short_arr_9 = 2132020188;
        public static final int vk_months_short_arr_10 = 2132020179;
        public static final int vk_months_short_arr_11 = 2132020180;
        /**
         * Full month ids have the same gap: arr_0 is 2132020153, and arr_0 plus 2 gives
         * 2132020155, which is arr_10, not arr_2.
         */
        public static final int vk_months_full_arr_0 = 2132020153;
        public static final int vk_months_full_arr_1 = 2132020154;
        public static final int vk_months_full_arr_2 = 2132020157;
        public static final int vk_months_full_arr_3 = 2132020158;
        public static final int vk_months_full_arr_4 = 2132020159;
        public static final int vk_months_full_arr_5 = 2132020160;
        public static final int vk_months_full_arr_6 = 2132020161;
        public static final int vk_months_full_arr_7 = 2132020162;
        public static final int vk_months_full_arr_8 = 2132020163;
        public static final int vk_months_full_arr_9 = 2132020164;
        public static final int vk_months_full_arr_10 = 2132020155;
        public static final int vk_months_full_arr_11 = 2132020156;
        public static final int vk_date_format_day_month = 2132020000;
        public static final int vk_date_format_day_month_year = 2132020001;
        public static final int vk_date_ago_now = 2132019998;
        public static final int vk_yesterday = 2132020644;
        public static final int vk_today = 2132020610;
        public static final int vk_tomorrow = 2132020611;
        public static final int vk_date_at = 2132019999;
        public static final int vk_catalog_title = 2132019907;
        public static final int vk_new_catalog_title = 2132020212;
        public static final int vk_catalog_network_error_title = 2132019906;
        public static final int vk_catalog_network_error_description = 2132019905;
        public static final int vk_catalog_categories = 2132019904;
        public static final int vk_common_network_error = 2132019912;
        public static final int vk_error_no_browser = 2132020039;
        public static final int vk_accessibility_close = 2132019407;
        public static final int vk_screen_size_marker = 2132020533;
    }

    public static final class plurals {
        private plurals() { }

        /**
         * Plural ids have their own class, apart from the strings, and the two values are
         * adjacent, 2131886122 and 2131886123.
         */
        public static final int vk_date_ago_mins = 2131886122;
        public static final int vk_date_ago_secs = 2131886123;
    }
}
