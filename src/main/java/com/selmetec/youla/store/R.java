package com.selmetec.youla.store;

public final class R {
    private R() { }

    public static final class color {
        private color() { }

        public static final int store_selector_text_secondary_contrast = 0x7f0603c8;
        public static final int store_selector_text_secondary_error = 0x7f0603c9;
    }

    public static final class dimen {
        private dimen() { }

        public static final int store_bottom_shadow_height = 0x7f0703ef;
        public static final int store_edit_overlay_height = 0x7f0703f0;
        public static final int store_empty_page_margin_top = 0x7f0703f1;
        public static final int store_empty_page_products_margin_top = 0x7f0703f2;
        public static final int store_header_story_wrapper_translation_y = 0x7f0703f3;
        public static final int store_moderation_error_circle_drawable_width = 0x7f0703f4;
        public static final int store_moderation_error_drawable_text_size = 0x7f0703f5;
        public static final int store_moderation_error_rounded_drawable_width = 0x7f0703f6;
        public static final int store_product_list_zero_padding = 0x7f0703f7;
        public static final int store_tab_page_padding = 0x7f0703f8;
        public static final int store_tab_page_with_icon_padding = 0x7f0703f9;
        public static final int store_top_padding_fast_filter = 0x7f0703fa;
    }

    public static final class drawable {
        private drawable() { }

        public static final int ic_add_16 = 0x7f08021f;
        public static final int ic_blacklist = 0x7f080238;
        public static final int ic_camera_16 = 0x7f08024a;
        public static final int ic_drag_24 = 0x7f080288;
        public static final int ic_error_16_mini_color_bg = 0x7f08028b;
        public static final int ic_exclamation_16_mini_color_bg = 0x7f08028d;
        public static final int ic_pic_done_128 = 0x7f080308;
        public static final int ic_select_all_24 = 0x7f08032b;
        public static final int ic_sort_24 = 0x7f080339;
        public static final int ic_trash_24 = 0x7f080359;
        public static final int ic_trash_all_24 = 0x7f08035a;
        public static final int pic_main_shop_promo = 0x7f08045a;
        public static final int pic_photo_placeholder = 0x7f080462;
        public static final int pic_store_blocks_empty = 0x7f080470;
        public static final int pic_store_page_empty = 0x7f080471;
        public static final int pic_store_promo_block_01 = 0x7f080472;
        public static final int pic_store_promo_block_02 = 0x7f080473;
        public static final int pic_store_promo_block_03 = 0x7f080474;
        public static final int pic_store_promo_block_04 = 0x7f080475;
        public static final int pic_store_promo_block_05 = 0x7f080476;
        public static final int pic_store_promo_block_06 = 0x7f080477;
        public static final int pic_store_promo_block_07 = 0x7f080478;
        public static final int store_gradient_background_overlay_transparent_90 = 0x7f08056b;
        public static final int store_gradient_background_page_transparent_90 = 0x7f08056c;
        public static final int store_gradient_translucent_transparent_270 = 0x7f08056d;
        public static final int store_gradient_ui_foreground_transparent_270 = 0x7f08056e;
        public static final int store_layer_ui_divider_margin_start_16 = 0x7f08056f;
        public static final int store_layer_ui_divider_margin_start_52 = 0x7f080570;
        public static final int store_promo_header_gradient_270 = 0x7f080571;
        public static final int store_ripple_oval_ui_foreground = 0x7f080572;
        public static final int store_ripple_r12_ui_error = 0x7f080573;
        public static final int store_ripple_r12_ui_reverse_contrast = 0x7f080574;
        public static final int store_ripple_r16_ui_accent = 0x7f080575;
        public static final int store_ripple_r16_ui_error = 0x7f080576;
        public static final int store_ripple_r16_ui_warning = 0x7f080577;
        public static final int store_ripple_r8_ripple_error = 0x7f080578;
        public static final int store_ripple_rb16_ui_foreground = 0x7f080579;
        public static final int store_ripple_rt16_ui_foreground = 0x7f08057a;
        public static final int store_selector_accent_stroke_2_dashed = 0x7f08057b;
        public static final int store_selector_error_stroke_2_dashed = 0x7f08057c;
        public static final int store_selector_warning_stroke_2_dashed = 0x7f08057d;
        public static final int store_shape_r16_background_solid_stroke_ui_divider = 0x7f08057e;
        public static final int store_shape_r16_transparent = 0x7f08057f;
        public static final int store_shape_r4_background_overlay = 0x7f080580;
        public static final int store_shape_r8_stroke = 0x7f080581;
        public static final int store_shape_r8_ui_card = 0x7f080582;
        public static final int store_shape_r8_ui_foreground = 0x7f080583;
        public static final int store_shape_r8_ui_inactive = 0x7f080584;
        public static final int store_tab_add_page_ripple_accent = 0x7f080585;
        public static final int store_tab_page_selector_ui_accent_transparent = 0x7f080586;
        public static final int store_trc8_ui_card = 0x7f080587;
    }

    public static final class id {
        private id() { }

        public static final int action_bc = 0x7f0b0057;
        public static final int action_btn = 0x7f0b0059;
        public static final int action_fbc = 0x7f0b0062;
        public static final int add_block_fbc = 0x7f0b0083;
        public static final int add_page_fbc = 0x7f0b008c;
        public static final int address_description_tc = 0x7f0b009d;
        public static final int address_etc = 0x7f0b009e;
        public static final int address_ll = 0x7f0b009f;
        public static final int address_subtitle_tc = 0x7f0b00a0;
        public static final int address_title_tc = 0x7f0b00a2;
        public static final int app_bar = 0x7f0b00c9;
        public static final int appbar = 0x7f0b00ce;
        public static final int avatar_iv = 0x7f0b0106;
        public static final int background_view = 0x7f0b0113;
        public static final int badge_view = 0x7f0b0120;
        public static final int blacklist_iv = 0x7f0b0142;
        public static final int block_action_btn = 0x7f0b0143;
        public static final int block_name_tc = 0x7f0b0147;
        public static final int block_type_tc = 0x7f0b0149;
        public static final int blocks_rv = 0x7f0b014d;
        public static final int bottom_separator_view = 0x7f0b017f;
        public static final int bottom_space = 0x7f0b0187;
        public static final int btn_view = 0x7f0b019d;
        public static final int buttons_wrapper = 0x7f0b01c7;
        public static final int checkbox_left_iv = 0x7f0b0235;
        public static final int checkbox_right_iv = 0x7f0b0236;
        public static final int collapsing_toolbar = 0x7f0b0273;
        public static final int container = 0x7f0b0296;
        public static final int container_ll = 0x7f0b029d;
        public static final int content_iv = 0x7f0b02a9;
        public static final int content_ll = 0x7f0b02ab;
        public static final int content_status_iv = 0x7f0b02ac;
        public static final int content_tc = 0x7f0b02ad;
        public static final int coordinator = 0x7f0b02bb;
        public static final int description_tc = 0x7f0b0317;
        public static final int description_tv = 0x7f0b031a;
        public static final int destination_ll = 0x7f0b0321;
        public static final int destination_status_iv = 0x7f0b0322;
        public static final int destination_tc = 0x7f0b0323;
        public static final int edit_btn = 0x7f0b03c9;
        public static final int error_iv = 0x7f0b0411;
        public static final int error_tc = 0x7f0b041b;
        public static final int extended_btn_iv = 0x7f0b0469;
        public static final int extended_btn_ll = 0x7f0b046a;
        public static final int extended_btn_tc = 0x7f0b046b;
        public static final int fakeStatusBar = 0x7f0b0477;
        public static final int fast_filters_container = 0x7f0b0479;
        public static final int favorite_iv = 0x7f0b048a;
        public static final int fake_v = 0x7f0b0478;
        public static final int first_line_view = 0x7f0b04b9;
        public static final int first_separator_view = 0x7f0b04bb;
        public static final int follower_view = 0x7f0b04d8;
        public static final int footer_bc = 0x7f0b04e0;
        public static final int foreground_view = 0x7f0b04e6;
        public static final int fourth_line_view = 0x7f0b04ec;
        public static final int gallery_left = 0x7f0b0500;
        public static final int gallery_left_iv = 0x7f0b0501;
        public static final int gallery_right = 0x7f0b0502;
        public static final int gallery_right_iv = 0x7f0b0503;
        public static final int handle_iv = 0x7f0b0522;
        public static final int headerBackground = 0x7f0b0527;
        public static final int icon_iv = 0x7f0b0563;
        public static final int image_iv = 0x7f0b0576;
        public static final int image_view = 0x7f0b0579;
        public static final int image_wrapper = 0x7f0b057a;
        public static final int images_count_tv = 0x7f0b057d;
        public static final int images_rv = 0x7f0b057f;
        public static final int images_shadow_view = 0x7f0b0580;
        public static final int info_tc = 0x7f0b0596;
        public static final int label_tc = 0x7f0b05c6;
        public static final int link_iv = 0x7f0b0607;
        public static final int list_rv = 0x7f0b0612;
        public static final int logo_view = 0x7f0b063d;
        public static final int map_fl = 0x7f0b064d;
        public static final int menu_iv = 0x7f0b0685;
        public static final int message_tc = 0x7f0b068c;
        public static final int moderation_fl = 0x7f0b06b6;
        public static final int moderation_tc = 0x7f0b06b7;
        public static final int name_etc = 0x7f0b0703;
        public static final int option_1_fst_line = 0x7f0b0799;
        public static final int option_1_sec_line = 0x7f0b079a;
        public static final int option_2_fst_line = 0x7f0b079b;
        public static final int option_2_sec_line = 0x7f0b079c;
        public static final int option_3_fst_line = 0x7f0b079d;
        public static final int option_3_sec_line = 0x7f0b079e;
        public static final int overlay_v = 0x7f0b07b5;
        public static final int page_container = 0x7f0b07c4;
        public static final int pages_rv = 0x7f0b07c7;
        public static final int payment_iv = 0x7f0b07e7;
        public static final int photo_ifc = 0x7f0b0834;
        public static final int photo_iv = 0x7f0b0835;
        public static final int price_tc = 0x7f0b0875;
        public static final int product_border_view = 0x7f0b088a;
        public static final int product_iv = 0x7f0b0895;
        public static final int products_view = 0x7f0b08a9;
        public static final int progress_iupv = 0x7f0b08bd;
        public static final int publish_fbc = 0x7f0b08ce;
        public static final int rating_view = 0x7f0b0901;
        public static final int recycler_view = 0x7f0b0912;
        public static final int root = 0x7f0b0961;
        public static final int root_cl = 0x7f0b0965;
        public static final int root_view = 0x7f0b096b;
        public static final int save_fbc = 0x7f0b098a;
        public static final int search_placeholder_view = 0x7f0b09b2;
        public static final int second_line_view = 0x7f0b09c0;
        public static final int select_menu_delete_selected = 0x7f0b09ce;
        public static final int select_menu_select_all = 0x7f0b09cf;
        public static final int shimmer_item_wrapper = 0x7f0b0a00;
        public static final int shimmer_view = 0x7f0b0a06;
        public static final int specialization_tc = 0x7f0b0a42;
        public static final int status_iv = 0x7f0b0a7f;
        public static final int store_info_header_view = 0x7f0b0a89;
        public static final int store_info_shimmer = 0x7f0b0a8a;
        public static final int store_iv = 0x7f0b0a8b;
        public static final int store_menu_more = 0x7f0b0a8c;
        public static final int store_menu_search = 0x7f0b0a8d;
        public static final int subscribe_btn = 0x7f0b0aa9;
        public static final int subtitle_tv = 0x7f0b0ab9;
        public static final int subtitle_view = 0x7f0b0aba;
        public static final int tabs_rv = 0x7f0b0ade;
        public static final int tabs_separator_v = 0x7f0b0adf;
        public static final int third_line_view = 0x7f0b0b24;
        public static final int title_tc = 0x7f0b0b43;
        public static final int title_tv = 0x7f0b0b48;
        public static final int title_view = 0x7f0b0b4a;
        public static final int toolbar = 0x7f0b0b53;
        public static final int toolbar_view = 0x7f0b0b60;
        public static final int top_space = 0x7f0b0b84;
        public static final int unblocked_btn = 0x7f0b0bbd;
        public static final int unsubscribe_btn = 0x7f0b0bc7;
        public static final int verified_iv = 0x7f0b0c21;
        public static final int viewing_progress = 0x7f0b0c3e;
    }

    public static final class layout {
        private layout() { }

        public static final int store_activity = 0x7f0e030e;
        public static final int store_address_map_fragment = 0x7f0e030f;
        public static final int store_block_types_bottom_sheet_item = 0x7f0e0310;
        public static final int store_edit_add_address_fragment = 0x7f0e0311;
        public static final int store_edit_add_address_item = 0x7f0e0312;
        public static final int store_edit_add_link_button_item = 0x7f0e0313;
        public static final int store_edit_address_item = 0x7f0e0314;
        public static final int store_edit_block_item = 0x7f0e0315;
        public static final int store_edit_carousel_block_fragment = 0x7f0e0316;
        public static final int store_edit_contact_info_fragment = 0x7f0e0317;
        public static final int store_edit_drag_and_drop_page_item = 0x7f0e0318;
        public static final int store_edit_edit_item = 0x7f0e0319;
        public static final int store_edit_empty_list_pages_item = 0x7f0e031a;
        public static final int store_edit_error_block_item = 0x7f0e031b;
        public static final int store_edit_error_item = 0x7f0e031c;
        public static final int store_edit_extended_edit_button = 0x7f0e031d;
        public static final int store_edit_fragment = 0x7f0e031e;
        public static final int store_edit_gallery_position_item = 0x7f0e031f;
        public static final int store_edit_gallery_position_left = 0x7f0e0320;
        public static final int store_edit_gallery_position_right = 0x7f0e0321;
        public static final int store_edit_gallery_text_block_fragment = 0x7f0e0322;
        public static final int store_edit_info_text_item = 0x7f0e0323;
        public static final int store_edit_item_avatar = 0x7f0e0324;
        public static final int store_edit_item_info_text = 0x7f0e0325;
        public static final int store_edit_item_specialization = 0x7f0e0326;
        public static final int store_edit_list_blocks_fragment = 0x7f0e0327;
        public static final int store_edit_list_pages_fragment = 0x7f0e0328;
        public static final int store_edit_moderation_errors_fragment = 0x7f0e0329;
        public static final int store_edit_page_name_dialog = 0x7f0e032a;
        public static final int store_edit_product_search_fragment = 0x7f0e032b;
        public static final int store_edit_product_select_fragment = 0x7f0e032c;
        public static final int store_edit_static_page_item = 0x7f0e032d;
        public static final int store_edit_text_block_fragment = 0x7f0e032e;
        public static final int store_edit_title_block_pages_item = 0x7f0e032f;
        public static final int store_gallery_image_field_item = 0x7f0e0330;
        public static final int store_info_fragment = 0x7f0e0331;
        public static final int store_info_header_buttons = 0x7f0e0332;
        public static final int store_info_header_shimmer = 0x7f0e0333;
        public static final int store_info_header_view = 0x7f0e0334;
        public static final int store_info_image = 0x7f0e0335;
        public static final int store_info_item_header_view = 0x7f0e0336;
        public static final int store_page_block_active_carousel = 0x7f0e0337;
        public static final int store_page_block_contact_info_item = 0x7f0e0338;
        public static final int store_page_block_contact_item = 0x7f0e0339;
        public static final int store_page_block_contact_title = 0x7f0e033a;
        public static final int store_page_block_error_text = 0x7f0e033b;
        public static final int store_page_block_gallery_text = 0x7f0e033c;
        public static final int store_page_block_image_product = 0x7f0e033d;
        public static final int store_page_block_inactive_carousel = 0x7f0e033e;
        public static final int store_page_block_product = 0x7f0e033f;
        public static final int store_page_block_text = 0x7f0e0340;
        public static final int store_page_block_unknown = 0x7f0e0341;
        public static final int store_page_fragment = 0x7f0e0342;
        public static final int store_product_tile_shimmer = 0x7f0e0343;
        public static final int store_promo_block_item = 0x7f0e0344;
        public static final int store_promo_description_item = 0x7f0e0345;
        public static final int store_promo_fragment = 0x7f0e0346;
        public static final int store_promo_header_item = 0x7f0e0347;
        public static final int store_promo_title_item = 0x7f0e0348;
        public static final int store_search_products_fragment = 0x7f0e0349;
        public static final int store_search_query_fragment = 0x7f0e034a;
        public static final int store_tab_add_page_item = 0x7f0e034b;
        public static final int store_tab_page_item = 0x7f0e034c;
    }

    public static final class menu {
        private menu() { }

        public static final int select_menu = 0x7f100011;
        public static final int store_menu = 0x7f100013;
        public static final int store_page_menu = 0x7f100014;
        public static final int store_search_product_menu = 0x7f100015;
    }

    public static final class plurals {
        private plurals() { }

        public static final int store_products = 0x7f12001b;
        public static final int store_select_products = 0x7f12001c;
    }

    public static final class string {
        private string() { }

        public static final int fix = 0x7f140314;
        public static final int store_action_menu_blocked = 0x7f14071e;
        public static final int store_action_menu_notification_disable = 0x7f14071f;
        public static final int store_action_menu_notification_enable = 0x7f140720;
        public static final int store_action_menu_search = 0x7f140721;
        public static final int store_action_menu_share = 0x7f140722;
        public static final int store_action_menu_unblocked = 0x7f140723;
        public static final int store_block_action_button_title = 0x7f140724;
        public static final int store_block_contact_address_no_description = 0x7f140725;
        public static final int store_blocked = 0x7f140726;
        public static final int store_blocked_message = 0x7f140727;
        public static final int store_blocked_title = 0x7f140728;
        public static final int store_confirm = 0x7f140729;
        public static final int store_confirm_remove_draft_description = 0x7f14072a;
        public static final int store_confirm_remove_draft_title = 0x7f14072b;
        public static final int store_delete = 0x7f14072c;
        public static final int store_delete_draft = 0x7f14072d;
        public static final int store_draft_dialog_description = 0x7f14072e;
        public static final int store_draft_reject = 0x7f14072f;
        public static final int store_edit = 0x7f140730;
        public static final int store_edit_add_address_title = 0x7f140731;
        public static final int store_edit_address_label = 0x7f140732;
        public static final int store_edit_block_text_pages_title = 0x7f140733;
        public static final int store_edit_blocks_empty_message = 0x7f140734;
        public static final int store_edit_blocks_empty_title = 0x7f140735;
        public static final int store_edit_confirm_accept = 0x7f140736;
        public static final int store_edit_confirm_back = 0x7f140737;
        public static final int store_edit_confirm_decline = 0x7f140738;
        public static final int store_edit_contact_info_add_address = 0x7f140739;
        public static final int store_edit_contact_info_title = 0x7f14073a;
        public static final int store_edit_contacts_site_title = 0x7f14073b;
        public static final int store_edit_edit_address_title = 0x7f14073c;
        public static final int store_edit_fix_errors = 0x7f14073d;
        public static final int store_edit_fix_title_error = 0x7f14073e;
        public static final int store_edit_form_description_label = 0x7f14073f;
        public static final int store_edit_form_title_label = 0x7f140740;
        public static final int store_edit_list_blocks_add_block_button_text = 0x7f140741;
        public static final int store_edit_list_pages_add_page_button_text = 0x7f140742;
        public static final int store_edit_list_pages_title = 0x7f140743;
        public static final int store_edit_moderation_errors_empty_btn = 0x7f140744;
        public static final int store_edit_moderation_errors_title = 0x7f140745;
        public static final int store_edit_move_down = 0x7f140746;
        public static final int store_edit_move_up = 0x7f140747;
        public static final int store_edit_need_fix_moderation_error = 0x7f140748;
        public static final int store_edit_need_fix_moderation_error_before_save = 0x7f140749;
        public static final int store_edit_page_title = 0x7f14074a;
        public static final int store_edit_photos_title = 0x7f14074b;
        public static final int store_edit_product_select_action_mode_title = 0x7f14074c;
        public static final int store_edit_product_select_actions_dialog_delete_all_inactive = 0x7f14074d;
        public static final int store_edit_product_select_actions_dialog_select_several = 0x7f14074e;
        public static final int store_edit_product_select_actions_dialog_show_product = 0x7f14074f;
        public static final int store_edit_product_select_btn_action_text = 0x7f140750;
        public static final int store_edit_product_select_empty_btn = 0x7f140751;
        public static final int store_edit_product_select_empty_message = 0x7f140752;
        public static final int store_edit_product_select_empty_title = 0x7f140753;
        public static final int store_edit_product_select_menu_select_all_items = 0x7f140754;
        public static final int store_edit_publish_changes = 0x7f140755;
        public static final int store_edit_select_product_empty_list = 0x7f140756;
        public static final int store_edit_select_product_max_toast = 0x7f140757;
        public static final int store_edit_specialization_label = 0x7f140758;
        public static final int store_edit_success = 0x7f140759;
        public static final int store_edit_text_block_change_product_link_action = 0x7f14075a;
        public static final int store_edit_text_block_delete_product_link_action = 0x7f14075b;
        public static final int store_edit_text_block_item_button_label = 0x7f14075c;
        public static final int store_edit_text_block_open_product_page_action = 0x7f14075d;
        public static final int store_edit_text_block_title = 0x7f14075e;
        public static final int store_edit_title = 0x7f14075f;
        public static final int store_edit_unavailable = 0x7f140760;
        public static final int store_edit_unknown_hint = 0x7f140761;
        public static final int store_fix_errors = 0x7f140762;
        public static final int store_followers_great_million = 0x7f140763;
        public static final int store_followers_great_thousand = 0x7f140764;
        public static final int store_gallery_image_counter_text = 0x7f140765;
        public static final int store_has_errors_dialog_description = 0x7f140766;
        public static final int store_map_address_title = 0x7f140767;
        public static final int store_menu_more = 0x7f140768;
        public static final int store_moderation_declaim_changes = 0x7f140769;
        public static final int store_owner_page_empty_btn = 0x7f14076a;
        public static final int store_owner_page_empty_message = 0x7f14076b;
        public static final int store_owner_page_empty_title = 0x7f14076c;
        public static final int store_page_block_unknown_action_btn = 0x7f14076d;
        public static final int store_page_block_unknown_title = 0x7f14076e;
        public static final int store_page_empty_message = 0x7f14076f;
        public static final int store_page_empty_title = 0x7f140770;
        public static final int store_pages_list_drag_and_drop_block_title = 0x7f140771;
        public static final int store_promo_block_01_text = 0x7f140772;
        public static final int store_promo_block_01_title = 0x7f140773;
        public static final int store_promo_block_02_text = 0x7f140774;
        public static final int store_promo_block_02_title = 0x7f140775;
        public static final int store_promo_block_03_text = 0x7f140776;
        public static final int store_promo_block_03_title = 0x7f140777;
        public static final int store_promo_block_04_text = 0x7f140778;
        public static final int store_promo_block_04_title = 0x7f140779;
        public static final int store_promo_block_05_text = 0x7f14077a;
        public static final int store_promo_block_05_title = 0x7f14077b;
        public static final int store_promo_block_06_text = 0x7f14077c;
        public static final int store_promo_block_06_title = 0x7f14077d;
        public static final int store_promo_block_07_text = 0x7f14077e;
        public static final int store_promo_block_07_title = 0x7f14077f;
        public static final int store_promo_blocks_title = 0x7f140780;
        public static final int store_promo_header_text = 0x7f140781;
        public static final int store_promo_title = 0x7f140782;
        public static final int store_publish_draft = 0x7f140783;
        public static final int store_review_empty_count = 0x7f140784;
        public static final int store_search_products_title = 0x7f140785;
        public static final int store_subscribe = 0x7f140786;
        public static final int store_tab_add_page = 0x7f140787;
        public static final int store_unavailable = 0x7f140788;
        public static final int store_unblocked = 0x7f140789;
        public static final int store_unblocked_message = 0x7f14078a;
        public static final int store_unblocked_title = 0x7f14078b;
        public static final int store_unknown_block_description = 0x7f14078c;
        public static final int store_unsubscribe = 0x7f14078d;
        public static final int store_update_app_button = 0x7f14078e;
        public static final int store_update_app_description = 0x7f14078f;
        public static final int store_update_app_title = 0x7f140790;
        public static final int store_upgrade_tariff_negative_btn = 0x7f140791;
    }

    public static final class style {
        private style() { }

        public static final int CollapsedTitleStoreTextAppearance = 0x7f150136;
        public static final int ExpandedTitleStoreTextAppearance = 0x7f15015d;
    }
}
