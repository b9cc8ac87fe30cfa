package ru.ok.android.onelog.impl;

public final class R {
    private R() {}

    public static final class attr {
        public static final int alpha = 2130968639;
        public static final int font = 2130969240;
        public static final int fontProviderAuthority = 2130969242;
        public static final int fontProviderCerts = 2130969243;
        public static final int fontProviderFetchStrategy = 2130969245;
        public static final int fontProviderFetchTimeout = 2130969246;
        public static final int fontProviderPackage = 2130969247;
        public static final int fontProviderQuery = 2130969248;
        public static final int fontProviderSystemFontFamily = 2130969249;
        public static final int fontStyle = 2130969250;
        public static final int fontVariationSettings = 2130969251;
        public static final int fontWeight = 2130969252;
        public static final int lStar = 2130969389;
        public static final int nestedScrollViewStyle = 2130969689;
        public static final int queryPatterns = 2130969778;
        public static final int shortcutMatchRequired = 2130969879;
        public static final int ttcIndex = 2130970221;

        private attr() {}
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099676;
        public static final int androidx_core_secondary_text_default_material_light = 2131099677;
        public static final int notification_action_color_filter = 2131100576;
        public static final int notification_icon_bg_color = 2131100577;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165324;
        public static final int compat_button_inset_vertical_material = 2131165325;
        public static final int compat_button_padding_horizontal_material = 2131165326;
        public static final int compat_button_padding_vertical_material = 2131165327;
        public static final int compat_control_corner_material = 2131165328;
        public static final int compat_notification_large_icon_max_height = 2131165329;
        public static final int compat_notification_large_icon_max_width = 2131165330;
        public static final int notification_action_icon_size = 2131166144;
        public static final int notification_action_text_size = 2131166145;
        public static final int notification_big_circle_margin = 2131166146;
        public static final int notification_content_margin_start = 2131166147;
        public static final int notification_large_icon_height = 2131166148;
        public static final int notification_large_icon_width = 2131166149;
        public static final int notification_main_column_padding_top = 2131166150;
        public static final int notification_media_narrow_margin = 2131166151;
        public static final int notification_right_icon_size = 2131166152;
        public static final int notification_right_side_padding_top = 2131166153;
        public static final int notification_small_icon_background_padding = 2131166154;
        public static final int notification_small_icon_size_as_large = 2131166155;
        public static final int notification_subtext_size = 2131166156;
        public static final int notification_top_pad = 2131166157;
        public static final int notification_top_pad_large_text = 2131166158;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231760;
        public static final int notification_bg = 2131231761;
        public static final int notification_bg_low = 2131231762;
        public static final int notification_bg_low_normal = 2131231763;
        public static final int notification_bg_low_pressed = 2131231764;
        public static final int notification_bg_normal = 2131231765;
        public static final int notification_bg_normal_pressed = 2131231766;
        public static final int notification_icon_background = 2131231767;
        public static final int notification_template_icon_bg = 2131231769;
        public static final int notification_template_icon_low_bg = 2131231770;
        public static final int notification_tile_bg = 2131231771;
        public static final int notify_panel_notification_icon_bg = 2131231772;

        private drawable() {}
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131427364;
        public static final int accessibility_custom_action_0 = 2131427365;
        public static final int accessibility_custom_action_1 = 2131427366;
        public static final int accessibility_custom_action_10 = 2131427367;
        public static final int accessibility_custom_action_11 = 2131427368;
        public static final int accessibility_custom_action_12 = 2131427369;
        public static final int accessibility_custom_action_13 = 2131427370;
        public static final int accessibility_custom_action_14 = 2131427371;
        public static final int accessibility_custom_action_15 = 2131427372;
        public static final int accessibility_custom_action_16 = 2131427373;
        public static final int accessibility_custom_action_17 = 2131427374;
        public static final int accessibility_custom_action_18 = 2131427375;
        public static final int accessibility_custom_action_19 = 2131427376;
        public static final int accessibility_custom_action_2 = 2131427377;
        public static final int accessibility_custom_action_20 = 2131427378;
        public static final int accessibility_custom_action_21 = 2131427379;
        public static final int accessibility_custom_action_22 = 2131427380;
        public static final int accessibility_custom_action_23 = 2131427381;
        public static final int accessibility_custom_action_24 = 2131427382;
        public static final int accessibility_custom_action_25 = 2131427383;
        public static final int accessibility_custom_action_26 = 2131427384;
        public static final int accessibility_custom_action_27 = 2131427385;
        public static final int accessibility_custom_action_28 = 2131427386;
        public static final int accessibility_custom_action_29 = 2131427387;
        public static final int accessibility_custom_action_3 = 2131427388;
        public static final int accessibility_custom_action_30 = 2131427389;
        public static final int accessibility_custom_action_31 = 2131427390;
        public static final int accessibility_custom_action_4 = 2131427391;
        public static final int accessibility_custom_action_5 = 2131427392;
        public static final int accessibility_custom_action_6 = 2131427393;
        public static final int accessibility_custom_action_7 = 2131427394;
        public static final int accessibility_custom_action_8 = 2131427395;
        public static final int accessibility_custom_action_9 = 2131427396;
        public static final int action_container = 2131427422;
        public static final int action_divider = 2131427424;
        public static final int action_image = 2131427430;
        public static final int action_text = 2131427442;
        public static final int actions = 2131427444;
        public static final int async = 2131427553;
        public static final int blocking = 2131427659;
        public static final int chronometer = 2131427905;
        public static final int dialog_button = 2131428140;
        public static final int forever = 2131428583;
        public static final int icon = 2131428698;
        public static final int icon_group = 2131428704;
        public static final int info = 2131428748;
        public static final int italic = 2131428778;
        public static final int line1 = 2131428862;
        public static final int line3 = 2131428863;
        public static final int normal = 2131429184;
        public static final int notification_background = 2131429188;
        public static final int notification_main_column = 2131429192;
        public static final int notification_main_column_container = 2131429193;
        public static final int right_icon = 2131429722;
        public static final int right_side = 2131429725;
        public static final int tag_accessibility_actions = 2131430112;
        public static final int tag_accessibility_clickable_spans = 2131430113;
        public static final int tag_accessibility_heading = 2131430114;
        public static final int tag_accessibility_pane_title = 2131430115;
        public static final int tag_on_apply_window_listener = 2131430117;
        public static final int tag_on_receive_content_listener = 2131430118;
        public static final int tag_on_receive_content_mime_types = 2131430119;
        public static final int tag_screen_reader_focusable = 2131430120;
        public static final int tag_state_description = 2131430121;
        public static final int tag_transition_group = 2131430123;
        public static final int tag_unhandled_key_event_manager = 2131430124;
        public static final int tag_unhandled_key_listeners = 2131430125;
        public static final int tag_window_insets_animation_callback = 2131430126;
        public static final int text = 2131430140;
        public static final int text2 = 2131430141;
        public static final int time = 2131430182;
        public static final int title = 2131430187;
        public static final int view_tree_lifecycle_owner = 2131430456;

        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492957;

        private integer() {}
    }

    public static final class layout {
        public static final int custom_dialog = 2131624081;
        public static final int notification_action = 2131624543;
        public static final int notification_action_tombstone = 2131624544;
        public static final int notification_template_custom_big = 2131624556;
        public static final int notification_template_icon_group = 2131624557;
        public static final int notification_template_part_chronometer = 2131624561;
        public static final int notification_template_part_time = 2131624562;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2132018970;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083266;
        public static final int TextAppearance_Compat_Notification_Info = 2132083267;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083269;
        public static final int TextAppearance_Compat_Notification_Time = 2132083272;
        public static final int TextAppearance_Compat_Notification_Title = 2132083274;
        public static final int Widget_Compat_NotificationActionContainer = 2132084238;
        public static final int Widget_Compat_NotificationActionText = 2132084239;

        private style() {}
    }

    public static final class styleable {
        public static final int[] Capability = {2130969778, 2130969879};
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968639, 2130969389};
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] FontFamily = {2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969240, 2130969250, 2130969251, 2130969252, 2130970221};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;

        private styleable() {}
    }
}
