package com.vk.superapp.ui;

public final class R {
    private R() { }

    public static final class attr {
        private attr() { }

        public static final int maxButtonHeight = 2130969597;
        public static final int navigationContentDescription = 2130969681;
        public static final int navigationIcon = 2130969682;
        public static final int title = 2130970158;
        public static final int titleTextAppearance = 2130970170;
        public static final int vk_badge_discount_icon = 2130970278;
        public static final int vk_badge_gift_icon = 2130970279;
        public static final int vk_badge_squircle_discount_icon = 2130970280;
        public static final int vk_badge_squircle_gift_icon = 2130970281;
        public static final int vk_badge_squircle_update_icon = 2130970282;
        public static final int vk_badge_update_icon = 2130970283;
        public static final int vk_caption = 2130970286;
        public static final int vk_caption_style = 2130970287;
        public static final int vk_fieldContainerHeight = 2130970318;
        public static final int vk_hideCaption = 2130970323;
        public static final int vk_hint = 2130970327;
        public static final int vk_ime_options = 2130970336;
        public static final int vk_input_type = 2130970338;
        public static final int vk_max_length = 2130970650;
        public static final int vk_navIconTint = 2130970652;
        public static final int vk_nextFocusForward = 2130970653;
        public static final int vk_picture = 2130970657;
        public static final int vk_pictureTint = 2130970658;
        public static final int vk_picture_height = 2130970659;
        public static final int vk_picture_width = 2130970660;
        public static final int vk_right_icon = 2130970662;
        public static final int vk_right_icon_padding = 2130970663;
        public static final int vk_right_icon_tint = 2130970664;
        public static final int vk_squircle_curvature = 2130970671;
        public static final int vk_text = 2130970673;
        public static final int vk_titlePriority = 2130970682;
        public static final int vk_top_right_corner_radius = 2130970686;
    }

    public static final class color {
        private color() { }

        public static final int vk_btn_link = 2131100734;
    }

    public static final class drawable {
        private drawable() { }

        public static final int vk_bg_skeleton_0dp = 2131232269;
        public static final int vk_bg_skeleton_10dp = 2131232270;
        public static final int vk_bg_skeleton_12dp = 2131232271;
        public static final int vk_bg_skeleton_14dp = 2131232272;
        public static final int vk_bg_skeleton_3dp = 2131232274;
        public static final int vk_bg_skeleton_4dp = 2131232275;
        public static final int vk_bg_skeleton_6dp = 2131232276;
        public static final int vk_bg_skeleton_8dp = 2131232277;
        public static final int vk_bg_skeleton_image_12dp = 2131232278;
        public static final int vk_bg_skeleton_image_8dp = 2131232279;
        public static final int vk_bg_skeleton_round = 2131232280;
        public static final int vk_bg_skeleton_round_v3 = 2131232281;
        public static final int vk_bg_skeleton_v2_14dp = 2131232282;
        public static final int vk_bg_skeleton_v2_16dp = 2131232283;
        public static final int vk_bg_skeleton_v3_20dp = 2131232284;
        public static final int vk_bg_skeleton_v3_2dp = 2131232285;
        public static final int vk_bg_skeleton_v3_4dp = 2131232286;
        public static final int vk_default_placeholder = 2131232317;
        public static final int vk_default_placeholder_10 = 2131232318;
        public static final int vk_default_placeholder_12 = 2131232319;
        public static final int vk_default_placeholder_13 = 2131232320;
        public static final int vk_default_placeholder_16 = 2131232321;
        public static final int vk_default_placeholder_4 = 2131232322;
        public static final int vk_default_placeholder_6 = 2131232323;
        public static final int vk_default_placeholder_8 = 2131232324;
        public static final int vk_highlight_circle = 2131232332;
        public static final int vk_highlight_radius_16 = 2131232334;
        public static final int vk_highlight_radius_4 = 2131232335;
        public static final int vk_ic_check_circle_24 = 2131232342;
        public static final int vk_ic_logo_80 = 2131232344;
        public static final int vk_ic_logo_vkid_composite = 2131232345;
        public static final int vk_ic_logo_vkid_logo = 2131232346;
        public static final int vk_ic_logo_vkid_logo_background = 2131232347;
        public static final int vk_ic_logo_vkid_text = 2131232348;
        public static final int vk_circle_border = 2131232310;
        public static final int vk_circle_placeholder = 2131232311;
        public static final int vk_vkapp_catalog_bg = 2131232877;
    }

    public static final class id {
        private id() { }

        public static final int background = 2131427600;
        public static final int logo = 2131428917;
        public static final int picture = 2131429442;
        public static final int text_field_left_icon = 2131430156;
        public static final int text_field_container = 2131430154;
        public static final int text_field_right_icon = 2131430157;
        public static final int text = 2131430140;
        public static final int title = 2131430187;
        public static final int text_field_caption = 2131430153;
        public static final int text_field_edittext = 2131430155;
        public static final int rounded_container = 2131429741;
        public static final int vk_success_auth_snackbar_root = 2131430638;
        public static final int vk_success_login_agreement_link = 2131430639;
        public static final int vk_success_login_snackbar_image = 2131430640;
        public static final int vk_success_login_snackbar_message = 2131430641;
        public static final int vk_success_login_snackbar_title = 2131430642;
        public static final int vk_toolbar_picture = 2131430658;
        public static final int vk_vkid_logo = 2131430660;
    }

    public static final class layout {
        private layout() { }

        public static final int vk_fragment_bottom_sheet_container = 2131625008;
        public static final int vk_success_login_snackbar = 2131625081;
        public static final int vk_text_field_view = 2131625084;
    }

    public static final class string {
        private string() { }

        public static final int vk_apps_accessibility_send_gift = 2132019428;
        public static final int vk_login_notification_greetings_by_name = 2132020133;
        public static final int vk_login_notification_greetings = 2132020132;
        public static final int vk_login_by = 2132020104;
        public static final int vk_toolbar_behavior_scrolling = 2132020612;
        public static final int vk_toolbar_vkid_logo_talkback = 2132020613;
        public static final int vk_login_notification_agreement = 2132020131;
        public static final int vk_webview_error_fail = 2132020636;
        public static final int vk_webview_error_update = 2132020637;
        public static final int vk_webview_error_warning = 2132020638;
    }

    public static final class styleable {
        private styleable() { }

        public static final int VkAuthToolbar_maxButtonHeight = 0;
        public static final int VkAuthToolbar_navigationContentDescription = 1;
        public static final int VkAuthToolbar_navigationIcon = 2;
        public static final int VkAuthToolbar_title = 3;
        public static final int VkAuthToolbar_titleTextAppearance = 4;
        public static final int VkAuthToolbar_vk_navIconTint = 5;
        public static final int VkAuthToolbar_vk_picture = 6;
        public static final int VkAuthToolbar_vk_pictureTint = 7;
        public static final int VkAuthToolbar_vk_picture_height = 8;
        public static final int VkAuthToolbar_vk_picture_width = 9;
        public static final int VkAuthToolbar_vk_titlePriority = 10;
        public static final int VkNotificationBadgeSquircleView_vk_badge_squircle_discount_icon = 0;
        public static final int VkNotificationBadgeSquircleView_vk_badge_squircle_gift_icon = 1;
        public static final int VkNotificationBadgeSquircleView_vk_badge_squircle_update_icon = 2;
        public static final int VkNotificationBadgeSquircleView_vk_squircle_curvature = 3;
        public static final int VkNotificationBadgeView_vk_badge_discount_icon = 0;
        public static final int VkNotificationBadgeView_vk_badge_gift_icon = 1;
        public static final int VkNotificationBadgeView_vk_badge_update_icon = 2;
        public static final int VkNotificationBadgeView_vk_top_right_corner_radius = 3;
        public static final int VkTextFieldView_vk_caption = 0;
        public static final int VkTextFieldView_vk_caption_style = 1;
        public static final int VkTextFieldView_vk_fieldContainerHeight = 2;
        public static final int VkTextFieldView_vk_hideCaption = 3;
        public static final int VkTextFieldView_vk_hint = 4;
        public static final int VkTextFieldView_vk_ime_options = 5;
        public static final int VkTextFieldView_vk_input_type = 6;
        public static final int VkTextFieldView_vk_max_length = 7;
        public static final int VkTextFieldView_vk_nextFocusForward = 8;
        public static final int VkTextFieldView_vk_right_icon = 9;
        public static final int VkTextFieldView_vk_right_icon_padding = 10;
        public static final int VkTextFieldView_vk_right_icon_tint = 11;
        public static final int VkTextFieldView_vk_text = 12;

        public static final int[] VkNotificationBadgeView = new int[] {2130970278, 2130970279, 2130970283, 2130970686};
        public static final int[] VkAuthToolbar = new int[] {2130969597, 2130969681, 2130969682, 2130970158, 2130970170, 2130970652,
                2130970657, 2130970658, 2130970659, 2130970660, 2130970682};
        public static final int[] VkNotificationBadgeSquircleView = new int[] {2130970280, 2130970281, 2130970282, 2130970671};
        public static final int[] VkTextFieldView = new int[] {2130970286, 2130970287, 2130970318, 2130970323, 2130970327, 2130970336,
                2130970338, 2130970650, 2130970653, 2130970662, 2130970663, 2130970664, 2130970673};
    }

    public static final class style {
        private style() { }

        public static final int VkNotificationBadgeView_UniWidget_Scroll_44 = 2132083899;
        public static final int VkNotificationBadgeSquircleView_44 = 2132083893;
        public static final int VkAuth_ToolbarTitleForcedDarkTextAppearance = 2132083765;
        public static final int VkAuth_ToolbarTitleTextAppearance = 2132083766;
        public static final int VkNotificationBadgeView_36 = 2132083894;
        public static final int VkNotificationBadgeView_44 = 2132083895;
        public static final int VkNotificationBadgeView_UniWidget_Informer_44 = 2132083897;
        public static final int VkNotificationBadgeView_UniWidget_Informer_36 = 2132083896;
        public static final int VkNotificationBadgeSquircleView_36 = 2132083892;
        public static final int VkNotificationBadgeView_UniWidget_Scroll_36 = 2132083898;
    }
}
