package com.vk.utils.time;

public final class R {

    public static final class array {
        public static final int date_ago_hrs = 2130903044;
        public static final int months_short = 2130903050;
        public static final int months_short_without_declension = 2130903051;
        public static final int short_time = 2130903052;
        public static final int vk_months_full = 2130903055;
        public static final int vk_months_full_without_declension = 2130903056;

        private array() {
        }
    }

    public static final class plurals {
        public static final int date_ago_mins = 2131886085;
        public static final int date_ago_secs = 2131886086;
        public static final int days = 2131886087;
        public static final int hours = 2131886093;
        public static final int minutes = 2131886100;
        public static final int seconds = 2131886105;

        private plurals() {
        }
    }

    public static final class string {
        public static final int date_ago_hour_compact = 2132017631;
        public static final int date_ago_hrs_arr_0 = 2132017632;
        public static final int date_ago_hrs_arr_1 = 2132017633;
        public static final int date_ago_hrs_arr_2 = 2132017634;
        public static final int date_ago_minute_compact = 2132017635;
        public static final int date_ago_now = 2132017636;
        public static final int date_ago_second_compact = 2132017637;
        public static final int date_at = 2132017638;
        public static final int date_at_1am = 2132017639;
        public static final int date_format_day_month = 2132017640;
        public static final int date_format_day_month_year = 2132017641;
        public static final int date_format_month_year = 2132017642;
        public static final int day_after_tomorrow = 2132017648;
        public static final int error_unknown = 2132017784;
        public static final int months_short_arr_0 = 2132018263;
        public static final int months_short_arr_1 = 2132018264;
        public static final int months_short_arr_10 = 2132018265;
        public static final int months_short_arr_11 = 2132018266;
        public static final int months_short_arr_2 = 2132018267;
        public static final int months_short_arr_3 = 2132018268;
        public static final int months_short_arr_4 = 2132018269;
        public static final int months_short_arr_5 = 2132018270;
        public static final int months_short_arr_6 = 2132018271;
        public static final int months_short_arr_7 = 2132018272;
        public static final int months_short_arr_8 = 2132018273;
        public static final int months_short_arr_9 = 2132018274;
        public static final int months_short_without_declension_arr_0 = 2132018275;
        public static final int months_short_without_declension_arr_1 = 2132018276;
        public static final int months_short_without_declension_arr_10 = 2132018277;
        public static final int months_short_without_declension_arr_11 = 2132018278;
        public static final int months_short_without_declension_arr_2 = 2132018279;
        public static final int months_short_without_declension_arr_3 = 2132018280;
        public static final int months_short_without_declension_arr_4 = 2132018281;
        public static final int months_short_without_declension_arr_5 = 2132018282;
        public static final int months_short_without_declension_arr_6 = 2132018283;
        public static final int months_short_without_declension_arr_7 = 2132018284;
        public static final int months_short_without_declension_arr_8 = 2132018285;
        public static final int months_short_without_declension_arr_9 = 2132018286;
        public static final int short_time_arr_0 = 2132018929;
        public static final int short_time_arr_1 = 2132018930;
        public static final int short_time_arr_2 = 2132018931;
        public static final int short_time_arr_3 = 2132018932;
        public static final int short_time_arr_4 = 2132018933;
        public static final int short_time_arr_5 = 2132018934;
        public static final int short_time_arr_6 = 2132018935;
        public static final int today = 2132019253;
        public static final int tomorrow = 2132019254;
        public static final int video_upload_error = 2132019396;
        public static final int vk_months_full_arr_0 = 2132020153;
        public static final int vk_months_full_arr_1 = 2132020154;
        public static final int vk_months_full_arr_10 = 2132020155;
        public static final int vk_months_full_arr_11 = 2132020156;
        public static final int vk_months_full_arr_2 = 2132020157;
        public static final int vk_months_full_arr_3 = 2132020158;
        public static final int vk_months_full_arr_4 = 2132020159;
        public static final int vk_months_full_arr_5 = 2132020160;
        public static final int vk_months_full_arr_6 = 2132020161;
        public static final int vk_months_full_arr_7 = 2132020162;
        public static final int vk_months_full_arr_8 = 2132020163;
        public static final int vk_months_full_arr_9 = 2132020164;
        public static final int vk_months_full_without_declension_arr_0 = 2132020165;
        public static final int vk_months_full_without_declension_arr_1 = 2132020166;
        public static final int vk_months_full_without_declension_arr_10 = 2132020167;
        public static final int vk_months_full_without_declension_arr_11 = 2132020168;
        public static final int vk_months_full_without_declension_arr_2 = 2132020169;
        public static final int vk_months_full_without_declension_arr_3 = 2132020170;
        public static final int vk_months_full_without_declension_arr_4 = 2132020171;
        public static final int vk_months_full_without_declension_arr_5 = 2132020172;
        public static final int vk_months_full_without_declension_arr_6 = 2132020173;
        public static final int vk_months_full_without_declension_arr_7 = 2132020174;
        public static final int vk_months_full_without_declension_arr_8 = 2132020175;
        public static final int vk_months_full_without_declension_arr_9 = 2132020176;
        public static final int yesterday = 2132020795;

        private string() {
        }
    }

    private R() {
    }
}
