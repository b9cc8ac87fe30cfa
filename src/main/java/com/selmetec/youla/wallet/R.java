package com.selmetec.youla.wallet;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int wallet_selector_ripple_foreground_accent = 2131100864;
        public static final int wallet_selector_text_contrast_secondary = 2131100865;
        public static final int wallet_selector_ui_accent_transparent = 2131100866;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_bill_24 = 2131231287;
        public static final int ic_cloud_doc_24 = 2131231336;
        public static final int ic_help = 2131231399;
        public static final int ic_plus_24 = 2131231497;
        public static final int ic_wallet_24 = 2131231597;
        public static final int pic_wallet = 2131231888;
        public static final int wallet_ripple_background_solid = 2131232906;
        public static final int wallet_ripple_r16_ui_accent = 2131232907;
        public static final int wallet_ripple_r8_background_solid = 2131232908;
        public static final int wallet_ripple_rb8_background_solid = 2131232909;
        public static final int wallet_ripple_rt8_background_solid = 2131232910;
        public static final int wallet_shape_left_bottom_r8_background_solid = 2131232911;
        public static final int wallet_shape_left_corners_r8_background_solid = 2131232912;
        public static final int wallet_shape_left_top_r8_background_solid = 2131232913;
        public static final int wallet_shape_r8_ui_card = 2131232914;
        public static final int wallet_shape_r8_ui_card_stroke_ui_error = 2131232915;
        public static final int wallet_shape_right_bottom_r8_background_solid = 2131232916;
        public static final int wallet_shape_right_corners_r8_background_solid = 2131232917;
        public static final int wallet_shape_right_top_r8_background_solid = 2131232918;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accept_btnc = 2131427362;
        public static final int action_bc = 2131427415;
        public static final int action_iv = 2131427431;
        public static final int amount_icon_iv = 2131427504;
        public static final int amount_tc = 2131427505;
        public static final int app_bar = 2131427529;
        public static final int apply_fbc = 2131427540;
        public static final int arrow_iv = 2131427548;
        public static final int balance_container = 2131427618;
        public static final int balance_fl = 2131427619;
        public static final int balance_tc = 2131427620;
        public static final int balance_title_tc = 2131427621;
        public static final int calendar_rw = 2131427792;
        public static final int check_iv = 2131427887;
        public static final int checkbox_cb = 2131427891;
        public static final int clear_iv = 2131427920;
        public static final int close_iv = 2131427944;
        public static final int container = 2131427990;
        public static final int coordinator = 2131428027;
        public static final int date_action_fl = 2131428065;
        public static final int date_action_iv = 2131428066;
        public static final int date_ll = 2131428067;
        public static final int date_title_tc = 2131428070;
        public static final int description_tc = 2131428119;
        public static final int divider_view = 2131428181;
        public static final int doc_subtitle_tc = 2131428182;
        public static final int doc_title_tc = 2131428183;
        public static final int documents_placeholder_ll = 2131428184;
        public static final int download_bill_bc = 2131428188;
        public static final int edit_et = 2131428299;
        public static final int error_tc = 2131428379;
        public static final int fake_v = 2131428472;
        public static final int fill_bc = 2131428507;
        public static final int first_separator_view = 2131428539;
        public static final int group_ll = 2131428634;
        public static final int half_left_v = 2131428639;
        public static final int half_right_v = 2131428640;
        public static final int handling_time_tc = 2131428643;
        public static final int header_tc = 2131428655;
        public static final int icon_iv = 2131428707;
        public static final int input_etc = 2131428766;
        public static final int linear_view = 2131428867;
        public static final int link_iv = 2131428871;
        public static final int list_rv = 2131428882;
        public static final int message_tc = 2131429004;
        public static final int name_tv = 2131429126;
        public static final int offer_tc = 2131429226;
        public static final int operation_action_iv = 2131429266;
        public static final int operation_ll = 2131429267;
        public static final int operation_recycler_view = 2131429268;
        public static final int operation_title_tc = 2131429269;
        public static final int operations_rv = 2131429270;
        public static final int radio_rb = 2131429609;
        public static final int requisites_rv = 2131429684;
        public static final int root = 2131429729;
        public static final int root_cl = 2131429733;
        public static final int save_bc = 2131429767;
        public static final int scroll_view = 2131429792;
        public static final int send_bc = 2131429855;
        public static final int separator = 2131429859;
        public static final int start_icon_iv = 2131429988;
        public static final int sub_message_tc = 2131430044;
        public static final int subtitle_tc = 2131430071;
        public static final int switch_sc = 2131430095;
        public static final int tabs_rv = 2131430110;
        public static final int title_tc = 2131430211;
        public static final int title_tv = 2131430216;
        public static final int toolbar = 2131430227;
        public static final int toolbar_view = 2131430240;
        public static final int transactions_placeholder_ll = 2131430283;
        public static final int transactions_rw = 2131430284;
        public static final int value_tv = 2131430409;
        public static final int wallet_balance = 2131430664;
        public static final int wallet_iv = 2131430665;
        public static final int web_view = 2131430668;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_calendar = 2131624222;
        public static final int fragment_wallet_balance = 2131624276;
        public static final int fragment_wallet_balance_fill_up = 2131624277;
        public static final int fragment_wallet_bill_formed = 2131624278;
        public static final int fragment_wallet_documents = 2131624279;
        public static final int fragment_wallet_edi_apply_form = 2131624280;
        public static final int fragment_wallet_filter_operations = 2131624281;
        public static final int fragment_wallet_input = 2131624282;
        public static final int fragment_wallet_requisites = 2131624283;
        public static final int fragment_wallet_web_view = 2131624284;
        public static final int item_clickable = 2131624318;
        public static final int item_day = 2131624323;
        public static final int item_day_of_week = 2131624324;
        public static final int item_document = 2131624331;
        public static final int item_document_management_connection_status_island = 2131624332;
        public static final int item_documents_tab = 2131624333;
        public static final int item_edit = 2131624334;
        public static final int item_filter_operations = 2131624342;
        public static final int item_filter_sub_operations = 2131624343;
        public static final int item_month = 2131624355;
        public static final int item_requisites_radio = 2131624379;
        public static final int item_selectable = 2131624385;
        public static final int item_text = 2131624405;
        public static final int item_transaction = 2131624408;
        public static final int item_transaction_empty = 2131624409;
        public static final int item_transaction_filter = 2131624410;
        public static final int item_transaction_section = 2131624411;
        public static final int item_transaction_send = 2131624412;
        public static final int item_wallet_balance_header = 2131624421;
        public static final int wallet_activity = 2131625105;

        private layout() {
        }
    }

    public static final class menu {
        public static final int wallet_balance = 2131755035;

        private menu() {
        }
    }

    public static final class string {
        public static final int wallet = 2132020650;
        public static final int wallet_action_sheet_accouting_documents = 2132020651;
        public static final int wallet_action_sheet_choose_action = 2132020652;
        public static final int wallet_action_sheet_fill_up = 2132020653;
        public static final int wallet_action_sheet_requisites = 2132020654;
        public static final int wallet_balance_bill = 2132020655;
        public static final int wallet_balance_bill_legal_link = 2132020656;
        public static final int wallet_balance_bill_prefix = 2132020657;
        public static final int wallet_balance_calendar_apply = 2132020658;
        public static final int wallet_balance_calendar_period = 2132020659;
        public static final int wallet_balance_fill_up = 2132020660;
        public static final int wallet_balance_fill_up_failed_description = 2132020661;
        public static final int wallet_balance_fill_up_failed_title = 2132020662;
        public static final int wallet_balance_fill_up_payment = 2132020663;
        public static final int wallet_balance_fill_up_popup_button_download_bill = 2132020664;
        public static final int wallet_balance_fill_up_popup_date_time = 2132020665;
        public static final int wallet_balance_fill_up_popup_success_description = 2132020666;
        public static final int wallet_balance_fill_up_popup_success_title = 2132020667;
        public static final int wallet_balance_fill_up_title = 2132020668;
        public static final int wallet_balance_fill_up_wallet = 2132020669;
        public static final int wallet_balance_report_bottom_sheet_description = 2132020670;
        public static final int wallet_balance_report_bottom_sheet_input_hint = 2132020671;
        public static final int wallet_balance_report_bottom_sheet_title = 2132020672;
        public static final int wallet_balance_report_popup_title = 2132020673;
        public static final int wallet_balance_title_history_operation = 2132020674;
        public static final int wallet_balance_transaction_filter_all_operations = 2132020675;
        public static final int wallet_balance_transaction_filter_apply = 2132020676;
        public static final int wallet_balance_transaction_filter_title = 2132020677;
        public static final int wallet_balance_transactions_empty_description = 2132020678;
        public static final int wallet_balance_transactions_empty_title = 2132020679;
        public static final int wallet_balance_transactions_send_report = 2132020680;
        public static final int wallet_balance_value_title = 2132020681;
        public static final int wallet_bill_formed_button_download_bill = 2132020682;
        public static final int wallet_bill_formed_handling_time = 2132020683;
        public static final int wallet_bill_formed_message = 2132020684;
        public static final int wallet_bill_formed_number_copied_text = 2132020685;
        public static final int wallet_bill_formed_sub_message = 2132020686;
        public static final int wallet_bill_formed_title = 2132020687;
        public static final int wallet_bill_storage_permission_deny_forever = 2132020688;
        public static final int wallet_bottom_sheet_inn_button = 2132020689;
        public static final int wallet_bottom_sheet_inn_hint = 2132020690;
        public static final int wallet_bottom_sheet_inn_title = 2132020691;
        public static final int wallet_closing_docs_storage_permission_deny_forever = 2132020692;
        public static final int wallet_contact_support_action = 2132020693;
        public static final int wallet_disable_edi_action = 2132020694;
        public static final int wallet_disable_edi_popup_button_text = 2132020695;
        public static final int wallet_disable_edi_popup_description = 2132020696;
        public static final int wallet_disable_edi_popup_title = 2132020697;
        public static final int wallet_document_management_connection_status_island_title = 2132020698;
        public static final int wallet_document_management_not_connected_status_island_subtitle = 2132020699;
        public static final int wallet_documents_download_starts = 2132020700;
        public static final int wallet_documents_placeholder_description = 2132020701;
        public static final int wallet_documents_placeholder_title = 2132020702;
        public static final int wallet_documents_title = 2132020703;
        public static final int wallet_download_bill_notification_description = 2132020704;
        public static final int wallet_edi_apply_form_toolbar_title = 2132020705;
        public static final int wallet_edi_connected_status_island_subtitle = 2132020706;
        public static final int wallet_edi_connection_request_accepted_popup_title = 2132020707;
        public static final int wallet_edi_edi_id_label = 2132020708;
        public static final int wallet_edi_edi_id_placeholder = 2132020709;
        public static final int wallet_edi_enabled_action_sheet_title = 2132020710;
        public static final int wallet_edi_form_send_request = 2132020711;
        public static final int wallet_edi_operator_id_label = 2132020712;
        public static final int wallet_edi_operator_id_placeholder = 2132020713;
        public static final int wallet_enable_edi_action = 2132020714;
        public static final int wallet_popup_requisites_error_button_insert_new = 2132020715;
        public static final int wallet_popup_requisites_error_button_show_old = 2132020716;
        public static final int wallet_popup_requisites_error_description = 2132020717;
        public static final int wallet_popup_requisites_error_description_failed_all = 2132020718;
        public static final int wallet_popup_requisites_error_title = 2132020719;
        public static final int wallet_popup_requisites_pending_description = 2132020720;
        public static final int wallet_popup_requisites_pending_title = 2132020721;
        public static final int wallet_popup_requisites_submitted_description = 2132020722;
        public static final int wallet_popup_requisites_submitted_title = 2132020723;
        public static final int wallet_requisites_category_address = 2132020724;
        public static final int wallet_requisites_category_address_fact = 2132020725;
        public static final int wallet_requisites_category_address_mail = 2132020726;
        public static final int wallet_requisites_category_bank = 2132020727;
        public static final int wallet_requisites_category_contact = 2132020728;
        public static final int wallet_requisites_category_organization_info = 2132020729;
        public static final int wallet_requisites_field_edit_address_city = 2132020730;
        public static final int wallet_requisites_field_edit_address_city_hint = 2132020731;
        public static final int wallet_requisites_field_edit_address_house = 2132020732;
        public static final int wallet_requisites_field_edit_address_house_hint = 2132020733;
        public static final int wallet_requisites_field_edit_address_region = 2132020734;
        public static final int wallet_requisites_field_edit_address_street = 2132020735;
        public static final int wallet_requisites_field_edit_address_street_hint = 2132020736;
        public static final int wallet_requisites_field_edit_address_zip = 2132020737;
        public static final int wallet_requisites_field_edit_address_zip_hint = 2132020738;
        public static final int wallet_requisites_field_edit_bank_account = 2132020739;
        public static final int wallet_requisites_field_edit_bank_account_hint = 2132020740;
        public static final int wallet_requisites_field_edit_bank_correspondent_account = 2132020741;
        public static final int wallet_requisites_field_edit_bank_correspondent_account_hint = 2132020742;
        public static final int wallet_requisites_field_edit_bank_name = 2132020743;
        public static final int wallet_requisites_field_edit_bank_name_hint = 2132020744;
        public static final int wallet_requisites_field_edit_bik = 2132020745;
        public static final int wallet_requisites_field_edit_bik_hint = 2132020746;
        public static final int wallet_requisites_field_edit_contact_email = 2132020747;
        public static final int wallet_requisites_field_edit_contact_email_hint = 2132020748;
        public static final int wallet_requisites_field_edit_contact_fax = 2132020749;
        public static final int wallet_requisites_field_edit_contact_fax_hint = 2132020750;
        public static final int wallet_requisites_field_edit_contact_name = 2132020751;
        public static final int wallet_requisites_field_edit_contact_name_hint = 2132020752;
        public static final int wallet_requisites_field_edit_contact_phone = 2132020753;
        public static final int wallet_requisites_field_edit_contact_phone_hint = 2132020754;
        public static final int wallet_requisites_field_edit_error = 2132020755;
        public static final int wallet_requisites_field_edit_error_inn = 2132020756;
        public static final int wallet_requisites_field_edit_error_inn_suggest_empty = 2132020757;
        public static final int wallet_requisites_field_edit_inn = 2132020758;
        public static final int wallet_requisites_field_edit_inn_hint = 2132020759;
        public static final int wallet_requisites_field_edit_kpp = 2132020760;
        public static final int wallet_requisites_field_edit_kpp_hint = 2132020761;
        public static final int wallet_requisites_field_edit_name = 2132020762;
        public static final int wallet_requisites_field_edit_name_hint = 2132020763;
        public static final int wallet_requisites_field_edit_ogrn = 2132020764;
        public static final int wallet_requisites_field_edit_ogrn_hint = 2132020765;
        public static final int wallet_requisites_field_edit_ogrnip = 2132020766;
        public static final int wallet_requisites_field_edit_ogrnip_hint = 2132020767;
        public static final int wallet_requisites_field_edit_type = 2132020768;
        public static final int wallet_requisites_field_edit_type_individual = 2132020769;
        public static final int wallet_requisites_field_edit_type_juridical = 2132020770;
        public static final int wallet_requisites_field_not_selected = 2132020771;
        public static final int wallet_requisites_field_radio_address_fact = 2132020772;
        public static final int wallet_requisites_field_radio_address_mail = 2132020773;
        public static final int wallet_requisites_send = 2132020774;
        public static final int wallet_select_operator_title = 2132020775;
        public static final int wallet_transaction_empty_period_subtitle = 2132020777;
        public static final int wallet_transaction_filter_select_period = 2132020778;

        private string() {
        }
    }
}
