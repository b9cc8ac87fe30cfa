package com.selmetec.youla.autoanswers;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_auto_answers_empty = 2131231273;

        private drawable() {}
    }

    public static final class id {
        public static final int add_fbc = 2131427461;
        public static final int apply_fbc = 2131427540;
        public static final int arrow_iv = 2131427548;
        public static final int check_iv = 2131427887;
        public static final int create_fbc = 2131428047;
        public static final int divider_v = 2131428180;
        public static final int end_time_ll = 2131428337;
        public static final int end_time_tc = 2131428338;
        public static final int end_time_title_tc = 2131428339;
        public static final int group_ll = 2131428634;
        public static final int icon_iv = 2131428707;
        public static final int list_rw = 2131428883;
        public static final int menu_create_autoanswer = 2131428993;
        public static final int more_iv = 2131429062;
        public static final int placeholder_vg = 2131429452;
        public static final int start_time_ll = 2131429990;
        public static final int start_time_tc = 2131429991;
        public static final int start_time_title_tc = 2131429992;
        public static final int subtitle_tc = 2131430071;
        public static final int textComponent = 2131430144;
        public static final int title_tc = 2131430211;
        public static final int title_tv = 2131430216;
        public static final int toolbar_view = 2131430240;
        public static final int value_tv = 2131430409;

        private id() {}
    }

    public static final class layout {
        public static final int fragment_create_auto_answer = 2131624231;
        public static final int fragment_create_auto_answer_select_fields = 2131624232;
        public static final int fragment_list_auto_answers = 2131624244;
        public static final int item_create_auto_answer_clickable = 2131624319;
        public static final int item_create_auto_answer_message = 2131624320;
        public static final int item_create_auto_answer_select_field = 2131624321;
        public static final int item_create_auto_answer_time = 2131624322;
        public static final int item_list_auto_answer = 2131624349;
        public static final int item_list_auto_answer_info = 2131624350;

        private layout() {}
    }

    public static final class menu {
        public static final int create_autoanswer = 2131755008;

        private menu() {}
    }

    public static final class string {
        public static final int auto_answers_add_button_text = 2132017388;
        public static final int auto_answers_empty_description = 2132017389;
        public static final int auto_answers_empty_title = 2132017390;
        public static final int auto_answers_popup_delete_item_button = 2132017391;
        public static final int auto_answers_popup_delete_item_description = 2132017392;
        public static final int auto_answers_popup_delete_item_title = 2132017393;
        public static final int auto_answers_title = 2132017394;
        public static final int create_auto_answer_button_text = 2132017603;
        public static final int create_auto_answer_category = 2132017604;
        public static final int create_auto_answer_category_all = 2132017605;
        public static final int create_auto_answer_category_choose = 2132017606;
        public static final int create_auto_answer_error_time_end = 2132017607;
        public static final int create_auto_answer_event = 2132017608;
        public static final int create_auto_answer_event_choose = 2132017609;
        public static final int create_auto_answer_event_favorites = 2132017610;
        public static final int create_auto_answer_event_message = 2132017611;
        public static final int create_auto_answer_menu_action = 2132017612;
        public static final int create_auto_answer_popup_confirm_exit_button1 = 2132017613;
        public static final int create_auto_answer_popup_confirm_exit_button2 = 2132017614;
        public static final int create_auto_answer_popup_confirm_exit_title = 2132017615;
        public static final int create_auto_answer_select_fields_button_text = 2132017616;
        public static final int create_auto_answer_text = 2132017617;
        public static final int create_auto_answer_text_hint = 2132017618;
        public static final int create_auto_answer_time = 2132017619;
        public static final int create_auto_answer_time_end = 2132017620;
        public static final int create_auto_answer_time_start = 2132017621;
        public static final int create_auto_answer_title_add = 2132017622;
        public static final int create_auto_answer_title_edit = 2132017623;
        public static final int create_auto_answer_weekdays = 2132017624;
        public static final int create_auto_answer_weekdays_all = 2132017625;
        public static final int create_auto_answer_weekdays_choose = 2132017626;
        public static final int list_auto_answer_weekdays_all = 2132018089;
        public static final int list_auto_answers_action_sheet_delete = 2132018090;
        public static final int list_auto_answers_action_sheet_duplicate = 2132018091;
        public static final int list_auto_answers_action_sheet_edit = 2132018092;
        public static final int list_auto_answers_first_item_title = 2132018093;
        public static final int list_auto_answers_popup_button_clear = 2132018094;
        public static final int list_auto_answers_popup_save_failed_title = 2132018095;

        private string() {}
    }
}
