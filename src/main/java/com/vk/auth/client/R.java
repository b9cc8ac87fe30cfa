package com.vk.auth.client;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int vk_auto_show_keyboard = 2130970270;
        public static final int vk_avatar_marginBottom = 2130970271;
        public static final int vk_avatar_marginEnd = 2130970272;
        public static final int vk_avatar_marginStart = 2130970273;
        public static final int vk_avatar_marginTop = 2130970274;
        public static final int vk_avatar_size = 2130970275;
        public static final int vk_bg_color = 2130970284;
        public static final int vk_border_selection_color = 2130970285;
        public static final int vk_corner_radius = 2130970293;
        public static final int vk_disable_auto_load = 2130970294;
        public static final int vk_first_line_field = 2130970319;
        public static final int vk_first_line_fontFamily = 2130970320;
        public static final int vk_first_line_textSize = 2130970321;
        public static final int vk_hide_header = 2130970325;
        public static final int vk_hide_vk_connect_logo = 2130970326;
        public static final int vk_icon = 2130970328;
        public static final int vk_icon_color = 2130970330;
        public static final int vk_icon_marginBottom = 2130970331;
        public static final int vk_icon_marginEnd = 2130970332;
        public static final int vk_icon_marginStart = 2130970333;
        public static final int vk_icon_marginTop = 2130970334;
        public static final int vk_icon_size = 2130970335;
        public static final int vk_left_icon_gravity = 2130970342;
        public static final int vk_login_services = 2130970643;
        public static final int vk_nice_background_enabled = 2130970654;
        public static final int vk_one_line_fontFamily = 2130970655;
        public static final int vk_one_line_textSize = 2130970656;
        public static final int vk_progress_size = 2130970661;
        public static final int vk_second_line_field = 2130970666;
        public static final int vk_second_line_fontFamily = 2130970667;
        public static final int vk_second_line_textSize = 2130970668;
        public static final int vk_style = 2130970672;
        public static final int vk_text = 2130970673;
        public static final int vk_textColor = 2130970674;
        public static final int vk_texts_betweenMargin = 2130970675;
        public static final int vk_texts_marginEnd = 2130970676;
        public static final int vk_texts_marginStart = 2130970677;
        public static final int vk_texts_oneLine_marginBottom = 2130970678;
        public static final int vk_texts_oneLine_marginTop = 2130970679;
        public static final int vk_texts_twoLines_marginBottom = 2130970680;
        public static final int vk_texts_twoLines_marginTop = 2130970681;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int vk_fast_login_btn_icon_vkid = 2131232326;
        public static final int vk_passport_view_default_bg = 2131232837;
        public static final int vk_simcard_banner_bg = 2131232849;
    }

    public static final class id {
        private id() {
        }

        public static final int action = 2131427399;
        public static final int another_way_auth = 2131427516;
        public static final int blue = 2131427662;
        public static final int content_group = 2131428008;
        public static final int control_view = 2131428026;
        public static final int create_account_btn = 2131428045;
        public static final int custom = 2131428051;
        public static final int description = 2131428111;
        public static final int enter_email_or_phone = 2131428350;
        public static final int enter_phone = 2131428354;
        public static final int error_incorrect_login_subtitle = 2131428367;
        public static final int error_incorrect_login_title = 2131428368;
        public static final int error_view = 2131428384;
        public static final int expand_indicator = 2131428451;
        public static final int fast_login_btn_content = 2131428475;
        public static final int fast_login_btn_end_icon = 2131428476;
        public static final int fast_login_btn_first_line = 2131428477;
        public static final int fast_login_btn_lines_container = 2131428478;
        public static final int fast_login_btn_progress = 2131428479;
        public static final int fast_login_btn_second_line = 2131428480;
        public static final int fast_login_btn_vk_icon = 2131428481;
        public static final int fast_login_button_end_icon_guideline = 2131428482;
        public static final int fast_login_button_vk_icon_guideline = 2131428483;
        public static final int fast_login_layout_oauth_container = 2131428484;
        public static final int fast_login_secondary_auth = 2131428485;
        public static final int fast_login_sim_card_banner = 2131428486;
        public static final int fast_login_tertiary_btn = 2131428487;
        public static final int fast_login_view = 2131428488;
        public static final int forgot_password = 2131428585;
        public static final int info_header = 2131428754;
        public static final int input_fields_container = 2131428767;
        public static final int login_btn = 2131428908;
        public static final int logo = 2131428917;
        public static final int name = 2131429118;
        public static final int next = 2131429178;
        public static final int none = 2131429183;
        public static final int not_my_account = 2131429186;
        public static final int password_container = 2131429336;
        public static final int phone = 2131429388;
        public static final int profile_avatar_placeholder = 2131429549;
        public static final int progress = 2131429557;
        public static final int retry_layout = 2131429704;
        public static final int services_text = 2131429864;
        public static final int services_text_info = 2131429865;
        public static final int subtitle = 2131430062;
        public static final int text = 2131430140;
        public static final int title = 2131430187;
        public static final int titles_container = 2131430221;
        public static final int toolbar = 2131430227;
        public static final int use_alternative_auth_btn = 2131430348;
        public static final int user_group = 2131430371;
        public static final int users_recycler = 2131430395;
        public static final int vk_ask_pass_view = 2131430501;
        public static final int white = 2131430673;
    }

    public static final class layout {
        private layout() {
        }

        public static final int vk_ask_password_bottomsheet = 2131624912;
        public static final int vk_ask_password_layout = 2131624913;
        public static final int vk_check_password_layout = 2131624983;
        public static final int vk_connect_info_header_layout = 2131624987;
        public static final int vk_fast_login_bottom_sheet_fragment = 2131625003;
        public static final int vk_fast_login_button_layout = 2131625004;
        public static final int vk_fast_login_button_vk_icon = 2131625005;
        public static final int vk_fast_login_item = 2131625006;
        public static final int vk_fast_login_view_layout = 2131625007;
    }

    public static final class string {
        private string() {
        }

        public static final int vk_auth_another_way_to_log_in = 2132019614;
        public static final int vk_auth_avatar_camera = 2132019615;
        public static final int vk_auth_avatar_delete = 2132019616;
        public static final int vk_auth_avatar_gallery = 2132019617;
        public static final int vk_auth_avatar_permissions = 2132019618;
        public static final int vk_auth_avatar_permissions_settings = 2132019619;
        public static final int vk_auth_client_log_in_to_continue_using = 2132019638;
        public static final int vk_auth_fast_login_with_vk = 2132019704;
        public static final int vk_auth_log_in_with_another_phone = 2132019750;
        public static final int vk_auth_log_in_with_another_way = 2132019751;
        public static final int vk_auth_sign_up_terms = 2132019855;
        public static final int vk_connect_ask_password_by_email = 2132019922;
        public static final int vk_connect_ask_password_confirm = 2132019923;
        public static final int vk_connect_ask_password_vkid = 2132019925;
        public static final int vk_connect_external_service_login_vkid = 2132019934;
        public static final int vk_connect_external_service_vkid = 2132019935;
        public static final int vk_connect_info = 2132019937;
        public static final int vk_connect_migration_cards = 2132019941;
        public static final int vk_connect_migration_common_account = 2132019942;
        public static final int vk_connect_migration_title_vkid = 2132019943;
        public static final int vk_connect_migration_vk_combo = 2132019944;
        public static final int vk_connect_terms = 2132019953;
        public static final int vk_connect_terms_custom = 2132019954;
        public static final int vk_connect_terms_custom_single = 2132019955;
        public static final int vk_fast_login_avatar_talkback_description = 2132020045;
        public static final int vk_fast_login_phone_continue = 2132020046;
        public static final int vk_fast_login_phone_title = 2132020047;
        public static final int vk_fast_login_promo_ok_another_account = 2132020048;
        public static final int vk_fast_login_promo_ok_continue_modified = 2132020049;
        public static final int vk_fast_login_promo_ok_continue_silent = 2132020050;
        public static final int vk_fast_login_promo_ok_registration = 2132020051;
        public static final int vk_fast_login_sim_banner = 2132020052;
        public static final int vk_silent_status_error = 2132020576;
        public static final int vk_silent_status_progress = 2132020577;
        public static final int vk_silent_status_success = 2132020578;
        public static final int vk_silent_try_again = 2132020579;
    }

    public static final class style {
        private style() {
        }

        public static final int VkAuth_FastLoginBottomSheetStyle = 2132083746;
        public static final int VkAuth_FastLoginToolbarTitleTextAppearance = 2132083747;
        public static final int VkConsentScreenBottomSheetTheme = 2132083776;
        public static final int VkFastLoginBottomSheetTheme = 2132083779;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int VkConnectInfoHeader_vk_hide_vk_connect_logo = 0;
        public static final int[] VkConnectInfoHeader = { 2130970326 };
        public static final int VkFastLoginButton_vk_avatar_marginBottom = 0;
        public static final int VkFastLoginButton_vk_avatar_marginEnd = 1;
        public static final int VkFastLoginButton_vk_avatar_marginStart = 2;
        public static final int VkFastLoginButton_vk_avatar_marginTop = 3;
        public static final int VkFastLoginButton_vk_avatar_size = 4;
        public static final int VkFastLoginButton_vk_bg_color = 5;
        public static final int VkFastLoginButton_vk_corner_radius = 6;
        public static final int VkFastLoginButton_vk_first_line_field = 7;
        public static final int VkFastLoginButton_vk_first_line_fontFamily = 8;
        public static final int VkFastLoginButton_vk_first_line_textSize = 9;
        public static final int VkFastLoginButton_vk_icon_color = 10;
        public static final int VkFastLoginButton_vk_icon_marginBottom = 11;
        public static final int VkFastLoginButton_vk_icon_marginEnd = 12;
        public static final int VkFastLoginButton_vk_icon_marginStart = 13;
        public static final int VkFastLoginButton_vk_icon_marginTop = 14;
        public static final int VkFastLoginButton_vk_icon_size = 15;
        public static final int VkFastLoginButton_vk_left_icon_gravity = 16;
        public static final int VkFastLoginButton_vk_one_line_fontFamily = 17;
        public static final int VkFastLoginButton_vk_one_line_textSize = 18;
        public static final int VkFastLoginButton_vk_progress_size = 19;
        public static final int VkFastLoginButton_vk_second_line_field = 20;
        public static final int VkFastLoginButton_vk_second_line_fontFamily = 21;
        public static final int VkFastLoginButton_vk_second_line_textSize = 22;
        public static final int VkFastLoginButton_vk_style = 23;
        public static final int VkFastLoginButton_vk_textColor = 24;
        public static final int VkFastLoginButton_vk_texts_betweenMargin = 25;
        public static final int VkFastLoginButton_vk_texts_marginEnd = 26;
        public static final int VkFastLoginButton_vk_texts_marginStart = 27;
        public static final int VkFastLoginButton_vk_texts_oneLine_marginBottom = 28;
        public static final int VkFastLoginButton_vk_texts_oneLine_marginTop = 29;
        public static final int VkFastLoginButton_vk_texts_twoLines_marginBottom = 30;
        public static final int VkFastLoginButton_vk_texts_twoLines_marginTop = 31;
        public static final int[] VkFastLoginButton = { 2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970284, 2130970293, 2130970319, 2130970320, 2130970321, 2130970330, 2130970331, 2130970332, 2130970333, 2130970334, 2130970335, 2130970342, 2130970655, 2130970656, 2130970661, 2130970666, 2130970667, 2130970668, 2130970672, 2130970674, 2130970675, 2130970676, 2130970677, 2130970678, 2130970679, 2130970680, 2130970681 };
        public static final int VkFastLoginView_vk_auto_show_keyboard = 0;
        public static final int VkFastLoginView_vk_border_selection_color = 1;
        public static final int VkFastLoginView_vk_disable_auto_load = 2;
        public static final int VkFastLoginView_vk_hide_header = 3;
        public static final int VkFastLoginView_vk_hide_vk_connect_logo = 4;
        public static final int VkFastLoginView_vk_login_services = 5;
        public static final int VkFastLoginView_vk_nice_background_enabled = 6;
        public static final int[] VkFastLoginView = { 2130970270, 2130970285, 2130970294, 2130970325, 2130970326, 2130970643, 2130970654 };
        public static final int VkMigrationItemView_vk_icon = 0;
        public static final int VkMigrationItemView_vk_text = 1;
        public static final int[] VkMigrationItemView = { 2130970328, 2130970673 };
    }

    public static final class xml {
        private xml() {
        }

        public static final int vk_core_file_paths = 2132213768;
    }
}
