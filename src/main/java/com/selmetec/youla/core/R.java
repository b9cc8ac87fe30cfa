package com.selmetec.youla.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int RVpaddingBottom = 2130968576;
        public static final int RVpaddingTop = 2130968577;
        public static final int emptyImage = 2130969136;
        public static final int emptyText = 2130969137;
        public static final int errorImage = 2130969161;
        public static final int errorText = 2130969163;
        public static final int loadingText = 2130969521;
        public static final int rev_background = 2130969805;
        public static final int rev_bottomSeparator = 2130969806;
        public static final int rev_hint = 2130969807;
        public static final int rev_max_value_length = 2130969808;
        public static final int rev_title = 2130969809;
        public static final int rev_title_text_size = 2130969810;
        public static final int rev_topSeparator = 2130969811;
        public static final int rev_value_text_color = 2130969812;
        public static final int rev_value_text_size = 2130969813;
        public static final int rv_clip_to_padding = 2130969834;
        public static final int rv_padding_bottom = 2130969835;
        public static final int rv_padding_end = 2130969836;
        public static final int rv_padding_start = 2130969837;
        public static final int rv_padding_top = 2130969838;
        public static final int scrollingFix = 2130969846;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int bottom_badge_text_size = 2131165292;
        public static final int fast_filter_vertical_margin;
        public static final int filter_icon_size = 2131165467;
        public static final int filter_items_micro_padding = 2131165468;
        public static final int filter_right_left_padding = 2131165469;
        public static final int filter_row_height = 2131165470;
        public static final int filter_top_bottom_padding = 2131165471;
        public static final int list_item_icon_alpha = 2131165517;
        public static final int refresh_default_height;
        public static final int refresh_double_height;
        public static final int row_height = 2131166176;

        static {
            fast_filter_vertical_margin = 2131165462;
            refresh_default_height = 2131166171;
            refresh_double_height = 2131166172;
        }

        private dimen() {
        }
    }

    public static final class id {
        public static final int accept = 2131427359;
        public static final int action_btn = 2131427417;
        public static final int arrow_iv = 2131427548;
        public static final int arrow_view = 2131427551;
        public static final int back_navigation_iv = 2131427599;
        public static final int badgeDeliveryImageView = 2131427605;
        public static final int badge_view = 2131427616;
        public static final int bottom_separator_view = 2131427711;
        public static final int branding_badge = 2131427730;
        public static final int bubble_bg_bottom = 2131427742;
        public static final int bubble_bg_view = 2131427743;
        public static final int bubble_tv = 2131427744;
        public static final int camera_iv = 2131427806;
        public static final int cashback_tv = 2131427842;
        public static final int checkbox_iv = 2131427892;
        public static final int circle_reveal_view = 2131427909;
        public static final int clear_search_iv = 2131427921;
        public static final int close_iv = 2131427944;
        public static final int container = 2131427990;
        public static final int content = 2131427999;
        public static final int content_tc = 2131428013;
        public static final int date_tv = 2131428071;
        public static final int description_tv = 2131428122;
        public static final int discount_badge = 2131428153;
        public static final int dummy = 2131428276;
        public static final int dummy_wrapper = 2131428287;
        public static final int error_dummy = 2131428362;
        public static final int error_tc = 2131428379;
        public static final int favorite_iv = 2131428490;
        public static final int filters_iv = 2131428524;
        public static final int floppy_iv = 2131428564;
        public static final int header = 2131428646;
        public static final int icon_iv = 2131428707;
        public static final int image_upload_progress_view = 2131428728;
        public static final int image_view = 2131428729;
        public static final int images_rv = 2131428735;
        public static final int inapp_overlay = 2131428741;
        public static final int inapp_overlay_host_tag = 2131428742;
        public static final int loading = 2131428894;
        public static final int loading_recyclerView_default_linearLayout = 2131428897;
        public static final int loading_recyclerView_recyclerView = 2131428898;
        public static final int logo_iv = 2131428924;
        public static final int lrvEmptyDummy = 2131428929;
        public static final int lrvNetworkErrorDummy = 2131428930;
        public static final int lrvOtherErrorDummy = 2131428931;
        public static final int moderation_error_iv = 2131429045;
        public static final int name_tv = 2131429126;
        public static final int old_price_tv = 2131429235;
        public static final int payment_iv = 2131429351;
        public static final int photo_iv = 2131429429;
        public static final int photos_rv = 2131429439;
        public static final int price_tv = 2131429499;
        public static final int product_iv = 2131429525;
        public static final int product_promotion_border_view = 2131429535;
        public static final int profile_container = 2131429550;
        public static final int profile_counter_badge = 2131429551;
        public static final int profile_iv = 2131429553;
        public static final int query_et = 2131429605;
        public static final int recyclerView = 2131429649;
        public static final int recycler_view = 2131429650;
        public static final int root_layout = 2131429736;
        public static final int root_view = 2131429739;
        public static final int rowItemView = 2131429743;
        public static final int salary_text_tv = 2131429762;
        public static final int save_search_iv = 2131429773;
        public static final int search_container_v = 2131429801;
        public static final int search_hint_tc = 2131429805;
        public static final int search_ic_iv = 2131429806;
        public static final int swipeRefreshLayout = 2131430088;
        public static final int text = 2131430140;
        public static final int textView = 2131430150;
        public static final int text_more = 2131430161;
        public static final int text_view = 2131430164;
        public static final int title_tc = 2131430211;
        public static final int title_tv = 2131430216;
        public static final int toolbar_title = 2131430237;
        public static final int top_divider = 2131430266;
        public static final int top_separator_view = 2131430275;
        public static final int value_et = 2131430402;
        public static final int verified_iv = 2131430433;
        public static final int viewed_mark_tc = 2131430460;
        public static final int wrapper_view = 2131430694;

        private id() {
        }
    }

    public static final class layout {
        public static final int app_bar_empty_animated_search = 2131624036;
        public static final int app_bar_empty_animated_search_island = 2131624037;
        public static final int app_bar_empty_search = 2131624038;
        public static final int app_bar_empty_search_island = 2131624039;
        public static final int app_bar_filled_search = 2131624040;
        public static final int app_bar_filled_search_island = 2131624041;
        public static final int app_bar_header = 2131624042;
        public static final int app_bar_header_with_animated_search = 2131624043;
        public static final int app_bar_header_with_animated_search_island = 2131624044;
        public static final int app_bar_header_with_search = 2131624045;
        public static final int app_bar_header_with_search_island = 2131624046;
        public static final int badge_view = 2131624052;
        public static final int bottom_sheet_support = 2131624067;
        public static final int bottom_sheet_support_item = 2131624068;
        public static final int item_base_row = 2131624307;
        public static final int item_discount_product_list = 2131624327;
        public static final int item_fallback = 2131624336;
        public static final int item_padding_16 = 2131624364;
        public static final int item_portfolio_gallery = 2131624366;
        public static final int item_product_block = 2131624368;
        public static final int item_product_list = 2131624369;
        public static final int item_product_tile = 2131624370;
        public static final int item_promoted_super_product_block = 2131624373;
        public static final int item_promoted_super_product_image = 2131624374;
        public static final int item_promoted_super_product_list = 2131624375;
        public static final int item_promoted_super_product_tile = 2131624376;
        public static final int item_row_edit = 2131624382;
        public static final int item_show_more = 2131624386;
        public static final int list_common_error_item = 2131624440;
        public static final int photo_gallery_photo_item = 2131624582;
        public static final int product_page_help_bubble = 2131624664;
        public static final int recommendation_tech_overlay = 2131624680;
        public static final int selectable_bubble_item = 2131624712;
        public static final int subscription_help_bubble = 2131624784;
        public static final int view_edit_row = 2131624870;
        public static final int view_loading_recycler_view = 2131624874;
        public static final int y_recycler_view = 2131625106;

        private layout() {
        }
    }

    public static final class plurals {
        public static final int bonus_count;
        public static final int image_picker_max_count = 2131886095;
        public static final int mark_count;
        public static final int review_count;

        static {
            bonus_count = 2131886080;
            mark_count = 2131886098;
            review_count = 2131886104;
        }

        private plurals() {
        }
    }

    public static final class string {
        public static final int _byu = 2132017152;
        public static final int abuse = 2132017180;
        public static final int action_support = 2132017196;
        public static final int activate_with_bonus = 2132017197;
        public static final int activity_not_found = 2132017198;
        public static final int ad_search_title = 2132017205;
        public static final int address_or_subway = 2132017231;
        public static final int advert = 2132017234;
        public static final int agreement = 2132017307;
        public static final int all = 2132017318;
        public static final int all_sold_products_will_be_here = 2132017320;
        public static final int app_bar_icon_ui_test_only = 2132017334;
        public static final int app_bar_profile_page = 2132017335;
        public static final int append = 2132017338;
        public static final int apply_location = 2132017339;
        public static final int auth_error = 2132017357;
        public static final int block_number = 2132017427;
        public static final int building = 2132017444;
        public static final int call_phone_permission_deny_forever = 2132017466;
        public static final int call_phone_permission_is_denied = 2132017467;
        public static final int camera_permission_deny_forever = 2132017498;
        public static final int camera_permission_is_denied = 2132017499;
        public static final int cancel_ = 2132017502;
        public static final int cant_get_address = 2132017508;
        public static final int category = 2132017515;
        public static final int category_list_load_errr_msg = 2132017516;
        public static final int category_search_group_others_title = 2132017517;
        public static final int category_search_group_popular_title = 2132017518;
        public static final int chats_empty_description = 2132017533;
        public static final int chats_is_empty = 2132017534;
        public static final int choose_from_gallery = 2132017548;
        public static final int choose_location = 2132017549;
        public static final int choose_product_address = 2132017551;
        public static final int chosen_n = 2132017554;
        public static final int close_ = 2132017562;
        public static final int collapse = 2132017566;
        public static final int comma_cost_mid_template = 2132017569;
        public static final int contact_support = 2132017595;
        public static final int date_today = 2132017645;
        public static final int date_tomorrow = 2132017646;
        public static final int date_yesterday = 2132017647;
        public static final int days_1 = 2132017649;
        public static final int days_2 = 2132017650;
        public static final int days_5 = 2132017651;
        public static final int delete = 2132017658;
        public static final int delivery = 2132017665;
        public static final int detailed = 2132017703;
        public static final int device_have_not_enough_memory = 2132017707;
        public static final int discount_percent = 2132017715;
        public static final int dot_separator = 2132017724;
        public static final int edit = 2132017734;
        public static final int empty_search_description_default = 2132017755;
        public static final int empty_search_description_go_to_full = 2132017756;
        public static final int empty_search_description_save_tip = 2132017757;
        public static final int enter_address = 2132017764;
        public static final int error_retry_more = 2132017777;
        public static final int f_street = 2132017841;
        public static final int fav_active = 2132017849;
        public static final int fav_inactive = 2132017850;
        public static final int field_validation_error_text = 2132017863;
        public static final int file_not_exists = 2132017869;
        public static final int filters = 2132017874;
        public static final int filters_all_categories_text = 2132017877;
        public static final int find_my_location_description = 2132017928;
        public static final int free = 2132017949;
        public static final int from = 2132017950;
        public static final int from_2 = 2132017951;
        public static final int from_3 = 2132017952;
        public static final int from_you_format = 2132017953;
        public static final int fsi_permission_description = 2132017954;
        public static final int fsi_permission_title = 2132017955;
        public static final int gallery_max_count = 2132017960;
        public static final int geo_settings_is_off = 2132017973;
        public static final int getting_address = 2132017980;
        public static final int go_back = 2132017988;
        public static final int go_to = 2132017989;
        public static final int go_to_settings = 2132017992;
        public static final int hours_1 = 2132018013;
        public static final int hours_2 = 2132018014;
        public static final int hours_5 = 2132018015;
        public static final int how_to_get_bonuses = 2132018017;
        public static final int image_unknown_type = 2132018029;
        public static final int image_wrong_type = 2132018030;
        public static final int image_wrong_type_full = 2132018031;
        public static final int images = 2132018032;
        public static final int in = 2132018033;
        public static final int kilometers_suffix = 2132018043;
        public static final int location_not_detected = 2132018107;
        public static final int location_permission_deny_forever = 2132018108;
        public static final int location_permission_is_denied = 2132018109;
        public static final int location_settings_not_resolved = 2132018112;
        public static final int location_title = 2132018114;
        public static final int messages_page = 2132018168;
        public static final int meters_suffix = 2132018253;
        public static final int micro_permission_deny_forever = 2132018254;
        public static final int micro_permission_is_denied_description = 2132018255;
        public static final int micro_permission_is_denied_title = 2132018256;
        public static final int minutes_1 = 2132018258;
        public static final int minutes_2 = 2132018259;
        public static final int minutes_5 = 2132018260;
        public static final int more_params = 2132018287;
        public static final int network_error = 2132018368;
        public static final int next = 2132018377;
        public static final int no_browser_error = 2132018386;
        public static final int no_call_apps_warning = 2132018387;
        public static final int no_connection = 2132018388;
        public static final int no_connection_description = 2132018389;
        public static final int no_connection_error = 2132018390;
        public static final int no_thanks = 2132018401;
        public static final int not_filled = 2132018404;
        public static final int not_specified = 2132018407;
        public static final int nothing_sold = 2132018408;
        public static final int nothing_was_found = 2132018409;
        public static final int nothing_was_found_in_stores = 2132018410;
        public static final int offer_with_my_target = 2132018434;
        public static final int ok = 2132018435;
        public static final int ok_ = 2132018436;
        public static final int on_youla = 2132018440;
        public static final int on_youla_new = 2132018441;
        public static final int open_page_error = 2132018450;
        public static final int other_error_description = 2132018458;
        public static final int other_error_dummy_title = 2132018459;
        public static final int p2p_menu_dialer = 2132018480;
        public static final int parse_error = 2132018507;
        public static final int payment_enabled_network_error = 2132018523;
        public static final int phone_number = 2132018535;
        public static final int phone_number_loading_failed = 2132018538;
        public static final int preview = 2132018587;
        public static final int price = 2132018588;
        public static final int price_rub_format = 2132018589;
        public static final int product_status_badge_blocked = 2132018628;
        public static final int product_status_badge_cd_blocked = 2132018629;
        public static final int product_status_badge_cd_expiring = 2132018630;
        public static final int product_status_badge_cd_inactive = 2132018631;
        public static final int product_status_badge_cd_rejected = 2132018632;
        public static final int product_status_badge_cd_sold = 2132018633;
        public static final int product_status_badge_deleted = 2132018634;
        public static final int product_status_badge_done = 2132018635;
        public static final int product_status_badge_expiring = 2132018636;
        public static final int product_status_badge_inactive = 2132018637;
        public static final int product_status_badge_master_exists = 2132018638;
        public static final int product_status_badge_moderation = 2132018639;
        public static final int product_status_badge_rejected = 2132018640;
        public static final int product_status_badge_reserved = 2132018641;
        public static final int product_status_badge_sold = 2132018642;
        public static final int products_with_discount = 2132018650;
        public static final int recommendation_popup_notice_message = 2132018729;
        public static final int recommendation_popup_notice_message_highlight = 2132018730;
        public static final int replace_photo = 2132018744;
        public static final int reset = 2132018752;
        public static final int reset_filters = 2132018753;
        public static final int retry = 2132018800;
        public static final int review_empty_count = 2132018801;
        public static final int roubles_short = 2132018808;
        public static final int safe_deal = 2132018831;
        public static final int salary = 2132018843;
        public static final int save = 2132018844;
        public static final int save_search = 2132018845;
        public static final int save_search_confirm = 2132018846;
        public static final int save_search_item_description = 2132018847;
        public static final int search_everywhere = 2132018868;
        public static final int search_radius = 2132018871;
        public static final int search_saved = 2132018872;
        public static final int seconds_1 = 2132018877;
        public static final int seconds_2 = 2132018878;
        public static final int seconds_5 = 2132018879;
        public static final int sell_faster = 2132018889;
        public static final int server_runtime_error = 2132018894;
        public static final int server_runtime_error_without_repeat = 2132018895;
        public static final int show_all_ads = 2132018937;
        public static final int show_certs = 2132018938;
        public static final int sold = 2132018951;
        public static final int storage_permission_deny_forever = 2132018972;
        public static final int storage_permission_is_denied = 2132018973;
        public static final int subscribe = 2132019091;
        public static final int subscriptions_empty_description = 2132019092;
        public static final int subscriptions_is_empty = 2132019094;
        public static final int support_choose_communication_service = 2132019100;
        public static final int text_copied = 2132019228;
        public static final int time_after = 2132019238;
        public static final int timeout_error = 2132019239;
        public static final int to = 2132019244;
        public static final int to_2 = 2132019246;
        public static final int try_again = 2132019265;
        public static final int turn_geo_on = 2132019267;
        public static final int understand = 2132019282;
        public static final int unknown_error = 2132019283;
        public static final int update_app_button_title = 2132019289;
        public static final int update_app_message = 2132019290;
        public static final int update_app_title = 2132019291;
        public static final int viewed = 2132019400;
        public static final int write = 2132020783;
        public static final int wrong_phone_number = 2132020791;
        public static final int youla_link = 2132020804;
        public static final int you_are_subscribed_description = 2132020798;
        public static final int you_are_subscribed_title = 2132020799;

        private string() {
        }
    }

    public static final class styleable {
        public static final int LRV_RVpaddingBottom = 0;
        public static final int LRV_RVpaddingTop = 1;
        public static final int LRV_emptyImage = 2;
        public static final int LRV_emptyText = 3;
        public static final int LRV_errorImage = 4;
        public static final int LRV_errorText = 5;
        public static final int LRV_loadingText = 6;
        public static final int LRV_scrollingFix = 7;
        public static final int[] LRV = {2130968576, 2130968577, 2130969136, 2130969137, 2130969161, 2130969163, 2130969521, 2130969846};
        public static final int RowEditView_rev_background = 0;
        public static final int RowEditView_rev_bottomSeparator = 1;
        public static final int RowEditView_rev_hint = 2;
        public static final int RowEditView_rev_max_value_length = 3;
        public static final int RowEditView_rev_title = 4;
        public static final int RowEditView_rev_title_text_size = 5;
        public static final int RowEditView_rev_topSeparator = 6;
        public static final int RowEditView_rev_value_text_color = 7;
        public static final int RowEditView_rev_value_text_size = 8;
        public static final int[] RowEditView = {2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813};
        public static final int YRecyclerView_rv_clip_to_padding = 0;
        public static final int YRecyclerView_rv_padding_bottom = 1;
        public static final int YRecyclerView_rv_padding_end = 2;
        public static final int YRecyclerView_rv_padding_start = 3;
        public static final int YRecyclerView_rv_padding_top = 4;
        public static final int[] YRecyclerView = {2130969834, 2130969835, 2130969836, 2130969837, 2130969838};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 2132213766;

        private xml() {
        }
    }
}
