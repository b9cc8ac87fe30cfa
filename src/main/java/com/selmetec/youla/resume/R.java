package com.selmetec.youla.resume;

public final class R {

    public static final class drawable {
        public static final int resume_photo_icon_background = 2131231910;
        public static final int resume_photo_placeholder = 2131231911;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_group = 2131427428;
        public static final int avatar_iv = 2131427590;
        public static final int edit_et = 2131428299;
        public static final int enter_code_et = 2131428346;
        public static final int error_tc = 2131428379;
        public static final int fake_v = 2131428472;
        public static final int first_separator_view = 2131428539;
        public static final int group_сl = 2131428635;
        public static final int header_tc = 2131428655;
        public static final int icon_iv = 2131428707;
        public static final int label_tc = 2131428806;
        public static final int label_tv = 2131428807;
        public static final int nationality_rv = 2131429128;
        public static final int overlay_v = 2131429301;
        public static final int overlay_view = 2131429302;
        public static final int phone_input_field = 2131429397;
        public static final int phone_title = 2131429400;
        public static final int phone_title_tc = 2131429401;
        public static final int photo_iv = 2131429429;
        public static final int progress_v = 2131429569;
        public static final int recycler_view = 2131429650;
        public static final int resend_code_tc = 2131429685;
        public static final int root_cl = 2131429733;
        public static final int send_bc = 2131429855;
        public static final int submit_code_bc = 2131430051;
        public static final int submit_phone_bc = 2131430052;
        public static final int subtitle_tv = 2131430073;
        public static final int title_tc = 2131430211;
        public static final int title_tv = 2131430216;
        public static final int toolbar = 2131430227;
        public static final int toolbar_view = 2131430240;
        public static final int verification_code_send_tc = 2131430427;

        private id() {
        }
    }

    public static final class layout {
        public static final int resume_clickable_field_item = 2131624681;
        public static final int resume_edit_field_item = 2131624682;
        public static final int resume_fragment_code_confirm = 2131624683;
        public static final int resume_fragment_nationality = 2131624684;
        public static final int resume_fragment_phone_confirm = 2131624685;
        public static final int resume_fragment_resume = 2131624686;
        public static final int resume_item_avatar = 2131624687;
        public static final int resume_item_nationality = 2131624688;
        public static final int resume_text_field_item = 2131624689;

        private layout() {
        }
    }

    public static final class string {
        public static final int enter_code = 2132017765;
        public static final int resume_availability_short_title = 2132018756;
        public static final int resume_availability_title = 2132018757;
        public static final int resume_birthday_hint = 2132018758;
        public static final int resume_birthday_label = 2132018759;
        public static final int resume_candidate_status_active_subtitle = 2132018760;
        public static final int resume_candidate_status_active_title = 2132018761;
        public static final int resume_candidate_status_choose = 2132018762;
        public static final int resume_candidate_status_inactive_subtitle = 2132018763;
        public static final int resume_candidate_status_inactive_title = 2132018764;
        public static final int resume_candidate_status_label = 2132018765;
        public static final int resume_candidate_status_open_subtitle = 2132018766;
        public static final int resume_candidate_status_open_title = 2132018767;
        public static final int resume_code_available_10_min = 2132018768;
        public static final int resume_confirm_phone = 2132018769;
        public static final int resume_done = 2132018770;
        public static final int resume_email_hint = 2132018771;
        public static final int resume_email_label = 2132018772;
        public static final int resume_enter_code = 2132018773;
        public static final int resume_enter_phone = 2132018774;
        public static final int resume_first_name_hint = 2132018775;
        public static final int resume_first_name_label = 2132018776;
        public static final int resume_invalid_email = 2132018777;
        public static final int resume_invalid_first_name = 2132018778;
        public static final int resume_invalid_last_name = 2132018779;
        public static final int resume_last_name_hint = 2132018780;
        public static final int resume_last_name_label = 2132018781;
        public static final int resume_location_hint = 2132018782;
        public static final int resume_location_label = 2132018783;
        public static final int resume_my_resume_title = 2132018784;
        public static final int resume_nationality_hint = 2132018785;
        public static final int resume_nationality_label = 2132018786;
        public static final int resume_phone_hint = 2132018787;
        public static final int resume_phone_label = 2132018788;
        public static final int resume_phone_to_call = 2132018789;
        public static final int resume_publish_success = 2132018790;
        public static final int resume_required_field = 2132018791;
        public static final int resume_resend_code = 2132018792;
        public static final int resume_respond = 2132018793;
        public static final int resume_respond_resume_title = 2132018794;
        public static final int resume_save = 2132018795;
        public static final int resume_save_draft_success = 2132018796;
        public static final int resume_select_nationality = 2132018797;
        public static final int resume_send_confirmation_code = 2132018798;
        public static final int sms_header = 2132018947;

        private string() {
        }
    }

    private R() {
    }
}
