package com.vk.superapp.browser;

public final class R {

  private R() {
  }

  public static final class color {

    public static final int vk_header_blue = 2131100771;

    public static final int vk_ui_navigation_background = 2131100835;

    public static final int vk_ui_navigation_background_pressed = 2131100836;

    private color() {
    }
  }

  public static final class dimen {

    public static final int vk_install_dev_info_margin = 2131166290;

    public static final int vk_install_header_margin = 2131166291;

    public static final int vk_install_horizontal_margin = 2131166292;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int vk_app_base_action_bg = 2131232171;

    public static final int vk_app_bg_navigation_bottom = 2131232172;

    public static final int vk_app_bg_navigation_divider = 2131232173;

    public static final int vk_app_bg_navigation_left = 2131232174;

    public static final int vk_app_bg_navigation_right = 2131232175;

    public static final int vk_app_bg_navigation_top = 2131232176;

    public static final int vk_app_install_content_bg = 2131232180;

    public static final int vk_app_loading_icon_placeholder = 2131232181;

    public static final int vk_app_push_checkbox = 2131232182;

    public static final int vk_app_selectable_bg = 2131232183;

    public static final int vk_bg_image_onboarding_sheet = 2131232257;

    public static final int vk_bg_personal_banner = 2131232260;

    public static final int vk_bg_round_oval = 2131232264;

    public static final int vk_bg_show_console = 2131232266;

    public static final int vk_bg_show_console_ripple = 2131232267;

    public static final int vk_bg_skeleton = 2131232268;

    public static final int vk_bg_skeleton_32 = 2131232273;

    public static final int vk_bg_subscription_container = 2131232287;

    public static final int vk_bg_subscription_horizontal = 2131232288;

    public static final int vk_bg_subscription_horizontal_scrim = 2131232289;

    public static final int vk_bg_time = 2131232290;

    public static final int vk_bottom_divider_bg = 2131232305;

    public static final int vk_html5_game_bg_leaderboard_1st = 2131232338;

    public static final int vk_html5_game_bg_leaderboard_2nd = 2131232339;

    public static final int vk_html5_game_bg_leaderboard_3rd = 2131232340;

    public static final int vk_html5_game_bg_leaderboard_top_photo = 2131232341;

    public static final int vk_onboarding_dot_default = 2131232830;

    public static final int vk_onboarding_dot_selected = 2131232831;

    public static final int vk_onboarding_highlight_radius = 2131232832;

    public static final int vk_onboarding_tabs_selector = 2131232833;

    public static final int vk_superapp_icon_bg = 2131232857;

    private drawable() {
    }
  }

  public static final class id {

    public static final int about_developer_cancel_button = 2131427349;

    public static final int action_search = 2131427439;

    public static final int add_item = 2131427462;

    public static final int app_bar_layout = 2131427530;

    public static final int appkit_loader_root = 2131427537;

    public static final int apps_app_info_vk_connect = 2131427541;

    public static final int auto_buy_check_container = 2131427567;

    public static final int auto_buy_checkbox = 2131427568;

    public static final int balance = 2131427617;

    public static final int bottomBanner = 2131427676;

    public static final int bottomOverlayBanner = 2131427680;

    public static final int browserView = 2131427731;

    public static final int button_negative = 2131427759;

    public static final int button_positive = 2131427760;

    public static final int buttons_container = 2131427770;

    public static final int buttons_divider = 2131427772;

    public static final int buy_button = 2131427785;

    public static final int cancel_action = 2131427809;

    public static final int check = 2131427881;

    public static final int checkbox = 2131427890;

    public static final int close_button = 2131427940;

    public static final int community_text = 2131427961;

    public static final int condition = 2131427968;

    public static final int confirm_button = 2131427970;

    public static final int confirm_cancel_button = 2131427971;

    public static final int container = 2131427990;

    public static final int content = 2131427999;

    public static final int contentView = 2131428004;

    public static final int continue_playing_button = 2131428023;

    public static final int date = 2131428062;

    public static final int description = 2131428111;

    public static final int description_container = 2131428114;

    public static final int developer_info_text_view = 2131428137;

    public static final int dialog_confirm = 2131428141;

    public static final int dialog_dismiss = 2131428142;

    public static final int dialog_icon = 2131428143;

    public static final int dialog_title = 2131428144;

    public static final int dismiss_button = 2131428163;

    public static final int divider = 2131428177;

    public static final int error = 2131428357;

    public static final int error_image = 2131428365;

    public static final int error_placeholder = 2131428373;

    public static final int error_reload = 2131428374;

    public static final int error_title = 2131428382;

    public static final int full_content_container = 2131428598;

    public static final int game_name_textview = 2131428612;

    public static final int header = 2131428646;

    public static final int header_icon_container = 2131428653;

    public static final int horizontal_actions_recycler = 2131428678;

    public static final int icon = 2131428698;

    public static final int icon_background = 2131428700;

    public static final int icon_container = 2131428702;

    public static final int identity_desc_text = 2131428717;

    public static final int image = 2131428721;

    public static final int iv_game_photo_box = 2131428793;

    public static final int iv_icon = 2131428794;

    public static final int leaderboard_button = 2131428822;

    public static final int leaderboard_header_icon = 2131428823;

    public static final int leaderboard_header_subtitle = 2131428824;

    public static final int leaderboard_header_title = 2131428825;

    public static final int leaderboard_item_name = 2131428826;

    public static final int leaderboard_item_place = 2131428827;

    public static final int leaderboard_item_points = 2131428828;

    public static final int leaderboard_item_user_photo = 2131428829;

    public static final int leftVerticalBanner = 2131428833;

    public static final int logout = 2131428926;

    public static final int main_container = 2131428934;

    public static final int message = 2131429001;

    public static final int mini_app_icon = 2131429037;

    public static final int more = 2131429057;

    public static final int name = 2131429118;

    public static final int negative = 2131429163;

    public static final int negative_button = 2131429164;

    public static final int order_description = 2131429288;

    public static final int payment_setting = 2131429352;

    public static final int personal_discount_actual_time_view = 2131429362;

    public static final int personal_discount_avatar_skeleton_view = 2131429363;

    public static final int personal_discount_badge_view = 2131429364;

    public static final int personal_discount_banner_skeleton_view = 2131429365;

    public static final int personal_discount_banner_view = 2131429366;

    public static final int personal_discount_bottom_space_view = 2131429367;

    public static final int personal_discount_error_action = 2131429368;

    public static final int personal_discount_error_icon = 2131429369;

    public static final int personal_discount_error_title = 2131429370;

    public static final int personal_discount_negative_button_skeleton_view = 2131429371;

    public static final int personal_discount_negative_view = 2131429372;

    public static final int personal_discount_positive_button_skeleton_view = 2131429373;

    public static final int personal_discount_positive_view = 2131429374;

    public static final int personal_discount_progress_view = 2131429375;

    public static final int personal_discount_rules_view = 2131429376;

    public static final int personal_discount_subtitle_skeleton_view = 2131429377;

    public static final int personal_discount_time_block1_skeleton_view = 2131429378;

    public static final int personal_discount_time_block2_skeleton_view = 2131429379;

    public static final int personal_discount_time_block3_skeleton_view = 2131429380;

    public static final int personal_discount_time_block4_skeleton_view = 2131429381;

    public static final int personal_discount_time_divider_view = 2131429382;

    public static final int personal_discount_time_title_skeleton_view = 2131429383;

    public static final int personal_discount_time_view = 2131429384;

    public static final int personal_discount_title_skeleton_view = 2131429385;

    public static final int personal_discount_title_view = 2131429386;

    public static final int personal_discount_user_avatar_view = 2131429387;

    public static final int photo_box = 2131429423;

    public static final int positive = 2131429466;

    public static final int positive_button = 2131429467;

    public static final int progress = 2131429557;

    public static final int progress_placeholder = 2131429567;

    public static final int push_check_box = 2131429585;

    public static final int recommendation_item = 2131429645;

    public static final int recommendation_recycler = 2131429646;

    public static final int recycler = 2131429648;

    public static final int result_button = 2131429697;

    public static final int result_description = 2131429698;

    public static final int result_icon = 2131429699;

    public static final int result_title = 2131429700;

    public static final int retry_button = 2131429702;

    public static final int rightVerticalBanner = 2131429717;

    public static final int scope = 2131429783;

    public static final int scrim_view = 2131429785;

    public static final int scroll_view = 2131429792;

    public static final int search_view = 2131429816;

    public static final int selected_item = 2131429845;

    public static final int separator = 2131429859;

    public static final int settings_description = 2131429871;

    public static final int settings_title = 2131429874;

    public static final int shimmer_layout = 2131429889;

    public static final int show_console = 2131429902;

    public static final int sn_content = 2131429926;

    public static final int subs_buttons_container = 2131430054;

    public static final int subscribe_content_container = 2131430058;

    public static final int subtitle = 2131430062;

    public static final int subtitle_text = 2131430072;

    public static final int tab_layout = 2131430105;

    public static final int text = 2131430140;

    public static final int title = 2131430187;

    public static final int title_text = 2131430213;

    public static final int toolbar = 2131430227;

    public static final int topBanner = 2131430254;

    public static final int trial_container = 2131430303;

    public static final int tv_description = 2131430312;

    public static final int tv_game_comment = 2131430316;

    public static final int tv_game_from = 2131430317;

    public static final int tv_game_to = 2131430318;

    public static final int tv_title = 2131430328;

    public static final int video_fullscreen_container = 2131430443;

    public static final int view_pager = 2131430451;

    public static final int viewpager = 2131430463;

    public static final int vk_app_error_icon = 2131430475;

    public static final int vk_apps_error_bottom_img = 2131430476;

    public static final int vk_apps_error_description = 2131430477;

    public static final int vk_apps_error_retry = 2131430478;

    public static final int vk_apps_error_text = 2131430479;

    public static final int vk_apps_footer_container = 2131430480;

    public static final int vk_apps_game_name = 2131430481;

    public static final int vk_apps_header_container = 2131430482;

    public static final int vk_apps_icon_cancel = 2131430483;

    public static final int vk_apps_install_button = 2131430484;

    public static final int vk_apps_install_description = 2131430485;

    public static final int vk_apps_install_dev_info = 2131430486;

    public static final int vk_apps_install_game_image = 2131430487;

    public static final int vk_apps_install_game_image_screen = 2131430488;

    public static final int vk_apps_install_game_screenshots = 2131430489;

    public static final int vk_apps_install_policy = 2131430490;

    public static final int vk_apps_install_separator = 2131430491;

    public static final int vk_apps_install_spinner = 2131430492;

    public static final int vk_apps_install_subtitle = 2131430493;

    public static final int vk_apps_install_title = 2131430494;

    public static final int vk_apps_install_userstack = 2131430495;

    public static final int vk_browser_content = 2131430507;

    public static final int vk_browser_error = 2131430508;

    public static final int vk_browser_install = 2131430509;

    public static final int vk_browser_landscape_banner_ad_container = 2131430510;

    public static final int vk_browser_loading = 2131430511;

    public static final int vk_browser_web_view = 2131430512;

    public static final int vk_close_button = 2131430514;

    public static final int vk_done = 2131430536;

    public static final int vk_internal_app_back_button = 2131430553;

    public static final int vk_menu_close = 2131430559;

    public static final int vk_menu_divider = 2131430560;

    public static final int vk_menu_more = 2131430561;

    public static final int vk_mini_app_about = 2131430562;

    public static final int vk_mini_app_add_to_home = 2131430563;

    public static final int vk_mini_app_add_to_profile = 2131430564;

    public static final int vk_mini_app_badges = 2131430565;

    public static final int vk_mini_app_cache = 2131430566;

    public static final int vk_mini_app_debug = 2131430567;

    public static final int vk_mini_app_delete = 2131430568;

    public static final int vk_mini_app_fave = 2131430569;

    public static final int vk_mini_app_notification = 2131430570;

    public static final int vk_mini_app_qr = 2131430571;

    public static final int vk_mini_app_report = 2131430572;

    public static final int vk_mini_app_share = 2131430573;

    public static final int vk_miniapp_container_id = 2131430574;

    public static final int vk_pending_decoration = 2131430621;

    public static final int vk_rpb_list = 2131430632;

    public static final int vk_time_divider_view = 2131430650;

    public static final int vk_time_first_hour_number_view = 2131430651;

    public static final int vk_time_first_minute_number_view = 2131430652;

    public static final int vk_time_hours_view = 2131430653;

    public static final int vk_time_minutes_view = 2131430654;

    public static final int vk_time_second_hour_number_view = 2131430655;

    public static final int vk_time_second_minute_number_view = 2131430656;

    public static final int your_balance = 2131430704;

    private id() {
    }
  }

  public static final class layout {

    public static final int vk_action_menu_base_actions_item = 2131624889;

    public static final int vk_action_menu_empty_space = 2131624890;

    public static final int vk_action_menu_header_item = 2131624891;

    public static final int vk_action_menu_other_action_item = 2131624892;

    public static final int vk_action_menu_recommendations_item = 2131624893;

    public static final int vk_actions_menu_item = 2131624894;

    public static final int vk_add_community_dialog = 2131624896;

    public static final int vk_add_identity_card_item = 2131624897;

    public static final int vk_apps_about_dev_dialog = 2131624902;

    public static final int vk_apps_app_error = 2131624903;

    public static final int vk_apps_app_info_item = 2131624904;

    public static final int vk_apps_app_install = 2131624905;

    public static final int vk_apps_app_install_footer = 2131624906;

    public static final int vk_apps_app_install_header = 2131624907;

    public static final int vk_apps_app_install_screenshot_holder = 2131624908;

    public static final int vk_apps_default_loading = 2131624909;

    public static final int vk_bottom_sheet_with_progress = 2131624975;

    public static final int vk_browser_horizontal_menu = 2131624976;

    public static final int vk_browser_menu = 2131624977;

    public static final int vk_browser_toolbar_menu = 2131624978;

    public static final int vk_community_picker = 2131624985;

    public static final int vk_community_picker_item = 2131624986;

    public static final int vk_friend_first_letter_item = 2131625012;

    public static final int vk_friend_item = 2131625013;

    public static final int vk_friends_list = 2131625014;

    public static final int vk_holder_header = 2131625016;

    public static final int vk_html5_game_leaderboard_button = 2131625017;

    public static final int vk_html5_game_leaderboard_header = 2131625018;

    public static final int vk_html5_game_leaderboard_item = 2131625019;

    public static final int vk_htmlgame_request = 2131625020;

    public static final int vk_identity_card_item = 2131625021;

    public static final int vk_identity_desc = 2131625022;

    public static final int vk_identity_item = 2131625023;

    public static final int vk_identity_textfield = 2131625024;

    public static final int vk_images_preview_activity = 2131625025;

    public static final int vk_item_web_app_scope = 2131625027;

    public static final int vk_layout_cancel_subscription_bottom_sheet = 2131625028;

    public static final int vk_layout_list_fragment = 2131625029;

    public static final int vk_material_list_button_blue = 2131625036;

    public static final int vk_material_list_button_red = 2131625037;

    public static final int vk_order_box_confirm_dialog = 2131625043;

    public static final int vk_order_result_dialog = 2131625044;

    public static final int vk_order_retry_purchase_dialog = 2131625045;

    public static final int vk_personal_banner_view = 2131625046;

    public static final int vk_personal_discount_progress_view = 2131625047;

    public static final int vk_personal_discount_view = 2131625048;

    public static final int vk_recommendation_request_snackbar = 2131625057;

    public static final int vk_recommendations_menu_item = 2131625058;

    public static final int vk_shortcut_activity = 2131625072;

    public static final int vk_subscription_button_horizontal = 2131625077;

    public static final int vk_subscription_button_vertical = 2131625078;

    public static final int vk_subscription_button_vertical_trial = 2131625079;

    public static final int vk_subscription_sheet_dialog = 2131625080;

    public static final int vk_time_view = 2131625085;

    public static final int vk_ui_fragment_with_ad = 2131625091;

    public static final int vk_universal_onboarding_item = 2131625092;

    public static final int vk_universal_onboarding_view = 2131625093;

    private layout() {
    }
  }

  public static final class menu {

    public static final int vk_friends_picker = 2131755033;

    public static final int vk_menu_done = 2131755034;

    private menu() {
    }
  }

  public static final class plurals {

    public static final int vk_apps_install_screen_members = 2131886115;

    public static final int vk_apps_time_hours = 2131886116;

    public static final int vk_apps_time_minutes = 2131886117;

    public static final int vk_days = 2131886124;

    public static final int vk_games_level = 2131886125;

    public static final int vk_games_points = 2131886126;

    public static final int vk_htmlgame_leaderboard_you_got_points = 2131886127;

    public static final int vk_subscription_every_days = 2131886129;

    public static final int vk_subscription_free_days = 2131886130;

    public static final int vk_votes_plural = 2131886131;

    private plurals() {
    }
  }

  public static final class string {

    public static final int vk_accessibility_actions = 2132019403;

    public static final int vk_accessibility_ads_close = 2132019404;

    public static final int vk_accessibility_confirm = 2132019408;

    public static final int vk_accessibility_search = 2132019411;

    public static final int vk_add_mini_app_to_community = 2132019416;

    public static final int vk_add_to_profile = 2132019417;

    public static final int vk_ads_scope = 2132019418;

    public static final int vk_allow_badges = 2132019421;

    public static final int vk_apps_about_app = 2132019423;

    public static final int vk_apps_about_service = 2132019424;

    public static final int vk_apps_about_service_alternate = 2132019425;

    public static final int vk_apps_access_allow = 2132019426;

    public static final int vk_apps_access_disallow = 2132019427;

    public static final int vk_apps_add = 2132019429;

    public static final int vk_apps_add_app_to_chat_dialog_negative_button = 2132019430;

    public static final int vk_apps_add_app_to_chat_dialog_positive_button = 2132019431;

    public static final int vk_apps_add_app_to_chat_dialog_title = 2132019432;

    public static final int vk_apps_add_app_to_chat_full_dialog_button = 2132019433;

    public static final int vk_apps_add_app_to_chat_full_dialog_subtitle = 2132019434;

    public static final int vk_apps_add_app_to_chat_full_dialog_title = 2132019435;

    public static final int vk_apps_add_app_to_home_screen_shortcut_subtitle = 2132019436;

    public static final int vk_apps_add_app_to_home_screen_shortcut_title = 2132019437;

    public static final int vk_apps_add_game_to_chat_dialog_title = 2132019438;

    public static final int vk_apps_add_game_to_chat_full_dialog_subtitle = 2132019439;

    public static final int vk_apps_add_game_to_chat_full_dialog_title = 2132019440;

    public static final int vk_apps_add_game_to_home_screen_shortcut_subtitle = 2132019441;

    public static final int vk_apps_add_game_to_home_screen_shortcut_title = 2132019442;

    public static final int vk_apps_add_to_community = 2132019443;

    public static final int vk_apps_add_to_community_suggestion = 2132019444;

    public static final int vk_apps_add_to_favorite = 2132019445;

    public static final int vk_apps_add_to_home = 2132019446;

    public static final int vk_apps_add_to_home_subtitle = 2132019447;

    public static final int vk_apps_add_to_home_success = 2132019448;

    public static final int vk_apps_add_to_home_title = 2132019449;

    public static final int vk_apps_add_to_home_title_game = 2132019450;

    public static final int vk_apps_add_to_home_title_game_on_close = 2132019451;

    public static final int vk_apps_add_to_home_title_on_close = 2132019452;

    public static final int vk_apps_add_to_recommendation = 2132019453;

    public static final int vk_apps_add_vkapp_to_favorite = 2132019454;

    public static final int vk_apps_add_vkapp_to_favorite_suggestion = 2132019455;

    public static final int vk_apps_added_to_community = 2132019456;

    public static final int vk_apps_all_games = 2132019457;

    public static final int vk_apps_all_services = 2132019458;

    public static final int vk_apps_allow = 2132019459;

    public static final int vk_apps_allow_notifications = 2132019460;

    public static final int vk_apps_app = 2132019461;

    public static final int vk_apps_app_added_to_community = 2132019462;

    public static final int vk_apps_app_added_to_favorites = 2132019463;

    public static final int vk_apps_app_removed = 2132019464;

    public static final int vk_apps_app_removed_from_favorites = 2132019465;

    public static final int vk_apps_app_request_group_access_title = 2132019466;

    public static final int vk_apps_app_uninstall = 2132019467;

    public static final int vk_apps_app_uninstalled = 2132019468;

    public static final int vk_apps_cache_has_been_cleared = 2132019469;

    public static final int vk_apps_call_join_button_negative = 2132019470;

    public static final int vk_apps_call_join_button_positive = 2132019471;

    public static final int vk_apps_call_join_description = 2132019472;

    public static final int vk_apps_call_join_title = 2132019473;

    public static final int vk_apps_cancel = 2132019474;

    public static final int vk_apps_cancel_request = 2132019475;

    public static final int vk_apps_cant_add_app_to_community = 2132019476;

    public static final int vk_apps_clear_cache = 2132019477;

    public static final int vk_apps_close_app = 2132019478;

    public static final int vk_apps_close_mini_app = 2132019479;

    public static final int vk_apps_common_network_error = 2132019480;

    public static final int vk_apps_copy_link = 2132019481;

    public static final int vk_apps_delete = 2132019482;

    public static final int vk_apps_disable_notifications = 2132019483;

    public static final int vk_apps_disallow_notifications = 2132019484;

    public static final int vk_apps_download = 2132019485;

    public static final int vk_apps_download_cancel = 2132019486;

    public static final int vk_apps_download_message = 2132019487;

    public static final int vk_apps_download_ok = 2132019488;

    public static final int vk_apps_edit_scopes_title = 2132019489;

    public static final int vk_apps_empty_admin_communities = 2132019490;

    public static final int vk_apps_error_has_occured = 2132019491;

    public static final int vk_apps_forbid = 2132019492;

    public static final int vk_apps_game_add_to_menu_subtitle = 2132019493;

    public static final int vk_apps_game_add_to_menu_title = 2132019494;

    public static final int vk_apps_game_close_confirm_cancel = 2132019495;

    public static final int vk_apps_game_menu_limit_reached = 2132019496;

    public static final int vk_apps_game_remove_from_menu = 2132019497;

    public static final int vk_apps_games_added_to_favorites = 2132019498;

    public static final int vk_apps_games_alert_confirm_exit = 2132019499;

    public static final int vk_apps_games_alert_description = 2132019500;

    public static final int vk_apps_games_alert_message = 2132019501;

    public static final int vk_apps_games_alert_stay_in_game = 2132019502;

    public static final int vk_apps_games_alert_title = 2132019503;

    public static final int vk_apps_games_delete_game = 2132019504;

    public static final int vk_apps_games_delete_game_question = 2132019505;

    public static final int vk_apps_games_deleted_game = 2132019506;

    public static final int vk_apps_games_notifications_popup_text = 2132019507;

    public static final int vk_apps_games_notifications_settings = 2132019508;

    public static final int vk_apps_games_removed_from_favorites = 2132019509;

    public static final int vk_apps_get_group_info_subtitle = 2132019510;

    public static final int vk_apps_get_group_info_title = 2132019511;

    public static final int vk_apps_help = 2132019512;

    public static final int vk_apps_install_join_failed_subtitle = 2132019513;

    public static final int vk_apps_install_join_failed_title = 2132019514;

    public static final int vk_apps_install_screen_about_developer = 2132019515;

    public static final int vk_apps_install_screen_developer = 2132019516;

    public static final int vk_apps_install_screen_info_developer = 2132019517;

    public static final int vk_apps_install_screen_install_game_button = 2132019518;

    public static final int vk_apps_install_screen_millions_player = 2132019519;

    public static final int vk_apps_install_screen_policy = 2132019520;

    public static final int vk_apps_install_screen_show_more = 2132019521;

    public static final int vk_apps_install_screen_thousands_player = 2132019522;

    public static final int vk_apps_intro_description = 2132019531;

    public static final int vk_apps_intro_title = 2132019532;

    public static final int vk_apps_join_page = 2132019533;

    public static final int vk_apps_leave_group = 2132019534;

    public static final int vk_apps_leave_group_subtitle = 2132019535;

    public static final int vk_apps_loading_error = 2132019537;

    public static final int vk_apps_loading_error_simple = 2132019538;

    public static final int vk_apps_menu_about_mini_app = 2132019540;

    public static final int vk_apps_mini_app = 2132019541;

    public static final int vk_apps_mini_intro_description = 2132019542;

    public static final int vk_apps_mini_intro_title = 2132019543;

    public static final int vk_apps_mini_notifications_allowed = 2132019544;

    public static final int vk_apps_mini_notifications_denied = 2132019545;

    public static final int vk_apps_on_home_screen = 2132019546;

    public static final int vk_apps_permissions_email_subtitle = 2132019551;

    public static final int vk_apps_permissions_email_title = 2132019552;

    public static final int vk_apps_permissions_geo_subtitle = 2132019553;

    public static final int vk_apps_permissions_geo_title = 2132019554;

    public static final int vk_apps_permissions_install_subtitle = 2132019555;

    public static final int vk_apps_permissions_install_title = 2132019556;

    public static final int vk_apps_permissions_phone_subtitle = 2132019557;

    public static final int vk_apps_permissions_phone_title = 2132019558;

    public static final int vk_apps_permissions_subscribe_to_group_subtitle = 2132019559;

    public static final int vk_apps_personal_discount_actual_time = 2132019560;

    public static final int vk_apps_personal_discount_error_action = 2132019561;

    public static final int vk_apps_personal_discount_error_title = 2132019562;

    public static final int vk_apps_personal_discount_negative_action = 2132019563;

    public static final int vk_apps_personal_discount_notification_popup_action = 2132019564;

    public static final int vk_apps_personal_discount_positive_action = 2132019565;

    public static final int vk_apps_personal_discount_rules = 2132019566;

    public static final int vk_apps_personal_discount_title = 2132019567;

    public static final int vk_apps_personal_discount_tooltip = 2132019568;

    public static final int vk_apps_pip_mode = 2132019571;

    public static final int vk_apps_pip_mode_error = 2132019572;

    public static final int vk_apps_qr_action_open = 2132019573;

    public static final int vk_apps_qr_game = 2132019574;

    public static final int vk_apps_qr_mini_app = 2132019575;

    public static final int vk_apps_recommendation_confirm_dialog_subtitle = 2132019576;

    public static final int vk_apps_recommendation_confirm_dialog_title = 2132019577;

    public static final int vk_apps_recommendation_dialog_subtitle = 2132019578;

    public static final int vk_apps_recommendation_dialog_title = 2132019579;

    public static final int vk_apps_remove_action = 2132019580;

    public static final int vk_apps_remove_from_favorites = 2132019581;

    public static final int vk_apps_remove_from_favorites_confirmation = 2132019582;

    public static final int vk_apps_remove_from_menu_message = 2132019583;

    public static final int vk_apps_remove_from_recommendation = 2132019584;

    public static final int vk_apps_report_content = 2132019585;

    public static final int vk_apps_request_access_edit = 2132019586;

    public static final int vk_apps_request_access_main_info = 2132019587;

    public static final int vk_apps_request_access_subtitle = 2132019588;

    public static final int vk_apps_request_access_title = 2132019589;

    public static final int vk_apps_request_data_card_subtitle = 2132019590;

    public static final int vk_apps_request_group_access_title = 2132019591;

    public static final int vk_apps_select_friends = 2132019592;

    public static final int vk_apps_service_added_to_favorites = 2132019593;

    public static final int vk_apps_service_notifications_popup_text = 2132019594;

    public static final int vk_apps_service_removed = 2132019595;

    public static final int vk_apps_service_removed_from_favorites = 2132019596;

    public static final int vk_apps_share = 2132019597;

    public static final int vk_apps_time_divider = 2132019598;

    public static final int vk_apps_to_favorite = 2132019599;

    public static final int vk_apps_uninstall = 2132019600;

    public static final int vk_apps_uninstalled = 2132019601;

    public static final int vk_apps_vk_connect_title = 2132019602;

    public static final int vk_audio_scope = 2132019603;

    public static final int vk_auto_order_description_error = 2132019878;

    public static final int vk_auto_order_description_success = 2132019879;

    public static final int vk_auto_order_title_error = 2132019880;

    public static final int vk_auto_order_title_success = 2132019881;

    public static final int vk_cancel_subscription = 2132019892;

    public static final int vk_cancel_subscription_in_game = 2132019893;

    public static final int vk_cancel_subscription_in_miniapp = 2132019894;

    public static final int vk_capture_photo_or_video = 2132019903;

    public static final int vk_choose_file = 2132019908;

    public static final int vk_choose_photo = 2132019909;

    public static final int vk_confirm_payment_buy = 2132019915;

    public static final int vk_confirm_payment_dismiss = 2132019916;

    public static final int vk_confirm_payment_order_description = 2132019917;

    public static final int vk_confirm_payment_your_balance = 2132019918;

    public static final int vk_confirmation_dialog_something_went_wrong = 2132019919;

    public static final int vk_contacts = 2132019967;

    public static final int vk_continue = 2132019968;

    public static final int vk_create_subscription_confirm = 2132019969;

    public static final int vk_create_subscription_dismiss = 2132019970;

    public static final int vk_delete_msgs_confirm = 2132020007;

    public static final int vk_disallow_badges = 2132020008;

    public static final int vk_docs_scope = 2132020032;

    public static final int vk_effects_version = 2132020034;

    public static final int vk_email_placeholder = 2132020035;

    public static final int vk_email_scope = 2132020036;

    public static final int vk_error_reload_title_onboarding = 2132020040;

    public static final int vk_friends_scope = 2132020053;

    public static final int vk_game_will_take_votes = 2132020055;

    public static final int vk_game_zero_level = 2132020056;

    public static final int vk_games_invitation_sent = 2132020057;

    public static final int vk_games_invite_friends = 2132020058;

    public static final int vk_games_to_compete_together = 2132020059;

    public static final int vk_groups = 2132020064;

    public static final int vk_groups_scope = 2132020065;

    public static final int vk_hide_banner_ad_error = 2132020066;

    public static final int vk_hide_debug_console = 2132020067;

    public static final int vk_htmlgame_leaderboard_continue_playing = 2132020069;

    public static final int vk_htmlgame_leaderboard_play_again = 2132020070;

    public static final int vk_htmlgame_leaderboard_you_reached_level_x = 2132020071;

    public static final int vk_htmlgame_somebody_will_receive_notification = 2132020072;

    public static final int vk_identity_add_address = 2132020073;

    public static final int vk_identity_add_email = 2132020074;

    public static final int vk_identity_add_phone = 2132020075;

    public static final int vk_identity_address = 2132020076;

    public static final int vk_identity_address_dat = 2132020077;

    public static final int vk_identity_city = 2132020078;

    public static final int vk_identity_country = 2132020079;

    public static final int vk_identity_custom_label = 2132020080;

    public static final int vk_identity_desc = 2132020081;

    public static final int vk_identity_email = 2132020082;

    public static final int vk_identity_email_dat = 2132020083;

    public static final int vk_identity_label = 2132020084;

    public static final int vk_identity_label_name = 2132020085;

    public static final int vk_identity_limit_text = 2132020086;

    public static final int vk_identity_other = 2132020087;

    public static final int vk_identity_phone = 2132020088;

    public static final int vk_identity_phone_dat = 2132020089;

    public static final int vk_identity_post_index = 2132020090;

    public static final int vk_identity_remove_address = 2132020091;

    public static final int vk_identity_remove_email = 2132020092;

    public static final int vk_identity_remove_phone = 2132020093;

    public static final int vk_identity_title = 2132020094;

    public static final int vk_im_integration_close_app_snackbar_button = 2132020095;

    public static final int vk_im_integration_close_app_snackbar_message_game = 2132020096;

    public static final int vk_im_integration_close_app_snackbar_message_service = 2132020097;

    public static final int vk_in_paiment_settings = 2132020098;

    public static final int vk_in_the_app = 2132020099;

    public static final int vk_in_the_game = 2132020100;

    public static final int vk_loading = 2132020101;

    public static final int vk_market_scope = 2132020138;

    public static final int vk_messages_scope = 2132020140;

    public static final int vk_miniapp_will_take_votes = 2132020149;

    public static final int vk_next_bill_will = 2132020213;

    public static final int vk_next_bill_will_payment_settings = 2132020214;

    public static final int vk_not_cancel_subscription = 2132020215;

    public static final int vk_not_confirm_order = 2132020216;

    public static final int vk_not_confirm_order_description = 2132020217;

    public static final int vk_notes_scope = 2132020219;

    public static final int vk_notification_description = 2132020220;

    public static final int vk_notifications_scope = 2132020221;

    public static final int vk_notify_about_notification = 2132020222;

    public static final int vk_offline_scope = 2132020233;

    public static final int vk_onboarding_sheet_next = 2132020235;

    public static final int vk_onboarding_sheet_okay = 2132020236;

    public static final int vk_onboarding_sheet_skip = 2132020237;

    public static final int vk_order_auto_buy_continue_play = 2132020238;

    public static final int vk_order_auto_buy_return_to_app = 2132020239;

    public static final int vk_order_retry_purchse = 2132020240;

    public static final int vk_pages_scope = 2132020318;

    public static final int vk_photos_scope = 2132020422;

    public static final int vk_privacy_policy_link = 2132020423;

    public static final int vk_profile_button_delete = 2132020424;

    public static final int vk_profile_button_delete_error = 2132020425;

    public static final int vk_profile_button_delete_sucess = 2132020426;

    public static final int vk_profile_buttons_delete_title = 2132020427;

    public static final int vk_purchase_unavailable = 2132020438;

    public static final int vk_purchase_unavailable_description = 2132020439;

    public static final int vk_recommend = 2132020462;

    public static final int vk_recommend_toast_message = 2132020463;

    public static final int vk_remove_from_profile = 2132020488;

    public static final int vk_save = 2132020491;

    public static final int vk_scope_ads_description_app = 2132020492;

    public static final int vk_scope_ads_description_game = 2132020493;

    public static final int vk_scope_audio_description_app = 2132020494;

    public static final int vk_scope_audio_description_game = 2132020495;

    public static final int vk_scope_docs_description_app = 2132020496;

    public static final int vk_scope_docs_description_game = 2132020497;

    public static final int vk_scope_email_description_app = 2132020498;

    public static final int vk_scope_email_description_game = 2132020499;

    public static final int vk_scope_friends_description_app = 2132020500;

    public static final int vk_scope_friends_description_game = 2132020501;

    public static final int vk_scope_groups_description_app = 2132020502;

    public static final int vk_scope_groups_description_game = 2132020503;

    public static final int vk_scope_market_description_app = 2132020504;

    public static final int vk_scope_market_description_game = 2132020505;

    public static final int vk_scope_messages_description_app = 2132020506;

    public static final int vk_scope_messages_description_game = 2132020507;

    public static final int vk_scope_notes_description_app = 2132020508;

    public static final int vk_scope_notes_description_game = 2132020509;

    public static final int vk_scope_notifications_description_app = 2132020510;

    public static final int vk_scope_notifications_description_game = 2132020511;

    public static final int vk_scope_offline_description_app = 2132020512;

    public static final int vk_scope_offline_description_game = 2132020513;

    public static final int vk_scope_pages_description_app = 2132020514;

    public static final int vk_scope_pages_description_game = 2132020515;

    public static final int vk_scope_photos_description_app = 2132020516;

    public static final int vk_scope_photos_description_game = 2132020517;

    public static final int vk_scope_stats_description_app = 2132020518;

    public static final int vk_scope_stats_description_game = 2132020519;

    public static final int vk_scope_status_description_app = 2132020520;

    public static final int vk_scope_status_description_game = 2132020521;

    public static final int vk_scope_stories_description_app = 2132020522;

    public static final int vk_scope_stories_description_game = 2132020523;

    public static final int vk_scope_video_description_app = 2132020524;

    public static final int vk_scope_video_description_game = 2132020525;

    public static final int vk_scope_wall_description_app = 2132020526;

    public static final int vk_scope_wall_description_game = 2132020527;

    public static final int vk_scopes_allow = 2132020528;

    public static final int vk_scopes_app_require = 2132020529;

    public static final int vk_scopes_forbid = 2132020530;

    public static final int vk_scopes_game_require = 2132020531;

    public static final int vk_search_friends = 2132020536;

    public static final int vk_select_friend = 2132020538;

    public static final int vk_select_friends = 2132020539;

    public static final int vk_selected_n = 2132020540;

    public static final int vk_send = 2132020541;

    public static final int vk_send_notifications_scope = 2132020542;

    public static final int vk_send_notifications_scope_description_app = 2132020543;

    public static final int vk_send_notifications_scope_description_game = 2132020544;

    public static final int vk_session_expired = 2132020567;

    public static final int vk_show_banner_ad_error = 2132020568;

    public static final int vk_show_banner_ad_request_canceled_error = 2132020569;

    public static final int vk_show_debug_console = 2132020570;

    public static final int vk_stats_scope = 2132020592;

    public static final int vk_stories_scope = 2132020593;

    public static final int vk_stutus_scope = 2132020594;

    public static final int vk_subscription_after = 2132020595;

    public static final int vk_subscription_condition = 2132020596;

    public static final int vk_subscription_in_game = 2132020597;

    public static final int vk_subscription_in_miniapp = 2132020598;

    public static final int vk_subscription_not_enough_votes = 2132020599;

    public static final int vk_subscription_try_free = 2132020600;

    public static final int vk_subscriptions_continue_playing = 2132020601;

    public static final int vk_subscriptions_try_again = 2132020602;

    public static final int vk_suggestion_to_recommend_app = 2132020603;

    public static final int vk_unrecommend_toast_message = 2132020615;

    public static final int vk_user_agreement_link = 2132020631;

    public static final int vk_video_scope = 2132020632;

    public static final int vk_vkpay_touch_id_dialog_subtitle = 2132020633;

    public static final int vk_vkpay_touch_id_dialog_title = 2132020634;

    public static final int vk_wall_scope = 2132020635;

    public static final int vk_yes = 2132020643;

    public static final int vk_you_can_cancel_subscription_always = 2132020645;

    private string() {
    }
  }

  public static final class style {

    public static final int VkMaterialListButtonBlue = 2132083883;

    public static final int VkMaterialListButtonRed = 2132083884;

    private style() {
    }
  }
}
