package com.huawei.clustering;

/** 资源索引类 */
public final class R {
    private R() {
    }

    /** 样式属性资源类 */
    public static final class attr {
        private attr() {
        }

        /** 透明度参数 */
        public static final int alpha = 2130968639;

        /** 地理空间建模-地图属性环境模式 */
        public static final int ambientEnabled = 2130968643;

        /** 地理空间建模-地图属性水平轴参数 */
        public static final int cameraBearing = 2130968785;

        /** 地理空间建模-地图属性最大缩放级别 */
        public static final int cameraMaxZoomPreference = 2130968786;

        /** 地理空间建模-地图属性最小缩放级别 */
        public static final int cameraMinZoomPreference = 2130968787;

        /** 地理空间建模-地图属性纬度参数 */
        public static final int cameraTargetLat = 2130968788;

        /** 地理空间建模-地图属性经度参数 */
        public static final int cameraTargetLng = 2130968789;

        /** 地理空间建模-地图属性倾斜角度参数 */
        public static final int cameraTilt = 2130968790;

        /** 地理空间建模-地图属性缩放级别 */
        public static final int cameraZoom = 2130968791;

        /** 素材字体 */
        public static final int font = 2130969240;

        /** 查询字体的ContentProvider的机构 */
        public static final int fontProviderAuthority = 2130969242;

        /** 请求字体时要与{@link R.attr#fontProviderAuthority} 作对比的已签名证书数组 */
        public static final int fontProviderCerts = 2130969243;

        /** 定义查询字体的获取策略是异步还是阻塞的 */
        public static final int fontProviderFetchStrategy = 2130969245;

        /** 定义获取操作的超时时长，单位毫秒 */
        public static final int fontProviderFetchTimeout = 2130969246;

        /** 用于查询字体的机构的包名 */
        public static final int fontProviderPackage = 2130969247;

        /** 作为查询参数传给该字体提供程序的查询 */
        public static final int fontProviderQuery = 2130969248;

        /** 字体样式 */
        public static final int fontStyle = 2130969250;

        /** 字体变体设置 */
        public static final int fontVariationSettings = 2130969251;

        /** 字体粗细 */
        public static final int fontWeight = 2130969252;

        /** 地理空间建模-地图属性范围东北纬度 */
        public static final int latLngBoundsNorthEastLatitude = 2130969399;

        /** 地理空间建模-地图属性范围东北经度 */
        public static final int latLngBoundsNorthEastLongitude = 2130969400;

        /** 地理空间建模-地图属性范围西南纬度 */
        public static final int latLngBoundsSouthWestLatitude = 2130969401;

        /** 地理空间建模-地图属性范围西南经度 */
        public static final int latLngBoundsSouthWestLongitude = 2130969402;

        /** 地理空间建模-地图属性轻量模式 */
        public static final int liteMode = 2130969520;

        /** 地理空间建模-地图属性地图类型 */
        public static final int mapType = 2130969532;

        /** ttc 字体索引 */
        public static final int ttcIndex = 2130970221;

        /** 地理空间建模-地图属性指南针 */
        public static final int uiCompass = 2130970222;

        /** 地理空间建模-地图属性地图工具栏 */
        public static final int uiMapToolbar = 2130970223;

        /** 地理空间建模-地图属性旋转手势 */
        public static final int uiRotateGestures = 2130970224;

        /** 地理空间建模-地图属性滑动手势 */
        public static final int uiScrollGestures = 2130970225;

        /** 地理空间建模-地图属性组合手势 */
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130970226;

        /** 地理空间建模-地图属性倾斜手势 */
        public static final int uiTiltGestures = 2130970227;

        /** 地理空间建模-地图属性地图控件 */
        public static final int uiZoomControls = 2130970228;

        /** 地理空间建模-地图属性缩放手势 */
        public static final int uiZoomGestures = 2130970229;

        /** 地理空间建模-地图属性使用视图生命周期 */
        public static final int useViewLifecycle = 2130970239;

        /** 地理空间建模-地图属性z轴排序 */
        public static final int zOrderOnTop = 2130970976;

        /** 预览 id 属性 */
        public static final int previewId = 2130969768;

        /** 样式 id 属性 */
        public static final int styleId = 2130969977;
    }

    /** 颜色资源类 */
    public static final class color {
        private color() {
        }

        /** androidx_core_ripple_material_light 颜色 */
        public static final int androidx_core_ripple_material_light = 2131099676;

        /** androidx_core_secondary_text_default_material_light 颜色 */
        public static final int androidx_core_secondary_text_default_material_light = 2131099677;

        /** emui_color_gray_1 颜色 */
        public static final int emui_color_gray_1 = 2131099817;

        /** emui_color_gray_10 颜色 */
        public static final int emui_color_gray_10 = 2131099818;

        /** emui_color_gray_7 颜色 */
        public static final int emui_color_gray_7 = 2131099819;

        /** notification_action_color_filter 颜色 */
        public static final int notification_action_color_filter = 2131100576;

        /** notification_icon_bg_color 颜色 */
        public static final int notification_icon_bg_color = 2131100577;

        /** cluster 图标背景颜色 */
        public static final int cluster_background;

        /** cluster 图标描边颜色 */
        public static final int cluster_stroke;

        /** cluster 图标文字颜色 */
        public static final int cluster_text;

        static {
            cluster_background = 2131099749;
            cluster_stroke = 2131099750;
            cluster_text = 2131099751;
        }
    }

    /** 尺寸资源类 */
    public static final class dimen {
        private dimen() {
        }

        /** compat_button_inset_horizontal_material 尺寸 */
        public static final int compat_button_inset_horizontal_material = 2131165324;

        /** compat_button_inset_vertical_material 尺寸 */
        public static final int compat_button_inset_vertical_material = 2131165325;

        /** compat_button_padding_horizontal_material 尺寸 */
        public static final int compat_button_padding_horizontal_material = 2131165326;

        /** compat_button_padding_vertical_material 尺寸 */
        public static final int compat_button_padding_vertical_material = 2131165327;

        /** compat_control_corner_material 尺寸 */
        public static final int compat_control_corner_material = 2131165328;

        /** compat_notification_large_icon_max_height 尺寸 */
        public static final int compat_notification_large_icon_max_height = 2131165329;

        /** compat_notification_large_icon_max_width 尺寸 */
        public static final int compat_notification_large_icon_max_width = 2131165330;

        /** cluster_icon_min_size 尺寸 */
        public static final int cluster_icon_min_size = 2131165320;

        /** cluster_icon_padding 尺寸 */
        public static final int cluster_icon_padding = 2131165321;

        /** cluster_stroke_width 尺寸 */
        public static final int cluster_stroke_width;

        /** cluster_text_size 尺寸 */
        public static final int cluster_text_size;

        static {
            cluster_stroke_width = 2131165322;
            cluster_text_size = 2131165323;
        }

        /** notification_action_icon_size 尺寸 */
        public static final int notification_action_icon_size = 2131166144;

        /** notification_action_text_size 尺寸 */
        public static final int notification_action_text_size = 2131166145;

        /** notification_big_circle_margin 尺寸 */
        public static final int notification_big_circle_margin = 2131166146;

        /** notification_content_margin_start 尺寸 */
        public static final int notification_content_margin_start = 2131166147;

        /** notification_large_icon_height 尺寸 */
        public static final int notification_large_icon_height = 2131166148;

        /** notification_large_icon_width 尺寸 */
        public static final int notification_large_icon_width = 2131166149;

        /** notification_main_column_padding_top 尺寸 */
        public static final int notification_main_column_padding_top = 2131166150;

        /** notification_media_narrow_margin 尺寸 */
        public static final int notification_media_narrow_margin = 2131166151;

        /** notification_right_icon_size 尺寸 */
        public static final int notification_right_icon_size = 2131166152;

        /** notification_right_side_padding_top 尺寸 */
        public static final int notification_right_side_padding_top = 2131166153;

        /** notification_small_icon_background_padding 尺寸 */
        public static final int notification_small_icon_background_padding = 2131166154;

        /** notification_small_icon_size_as_large 尺寸 */
        public static final int notification_small_icon_size_as_large = 2131166155;

        /** notification_subtext_size 尺寸 */
        public static final int notification_subtext_size = 2131166156;

        /** notification_top_pad 尺寸 */
        public static final int notification_top_pad = 2131166157;

        /** notification_top_pad_large_text 尺寸 */
        public static final int notification_top_pad_large_text = 2131166158;
    }

    /** 图像资源类 */
    public static final class drawable {
        private drawable() {
        }

        public static final int ic_map_marker;

        static {
            ic_map_marker = 2131231451;
        }

        /** notification_action_background */
        public static final int notification_action_background = 2131231760;

        /** notification_bg */
        public static final int notification_bg = 2131231761;

        /** notification_bg_low */
        public static final int notification_bg_low = 2131231762;

        /** notification_bg_low_normal */
        public static final int notification_bg_low_normal = 2131231763;

        /** notification_bg_low_pressed */
        public static final int notification_bg_low_pressed = 2131231764;

        /** notification_bg_normal */
        public static final int notification_bg_normal = 2131231765;

        /** notification_bg_normal_pressed */
        public static final int notification_bg_normal_pressed = 2131231766;

        /** notification_icon_background */
        public static final int notification_icon_background = 2131231767;

        /** notification_template_icon_bg */
        public static final int notification_template_icon_bg = 2131231769;

        /** notification_template_icon_low_bg */
        public static final int notification_template_icon_low_bg = 2131231770;

        /** notification_tile_bg */
        public static final int notification_tile_bg = 2131231771;

        /** notify_panel_notification_icon_bg */
        public static final int notify_panel_notification_icon_bg = 2131231772;
    }

    /** ID资源类 */
    public static final class id {
        private id() {
        }

        /** accessibility_action_clickable_span */
        public static final int accessibility_action_clickable_span = 2131427364;

        /** accessibility_custom_action_0 */
        public static final int accessibility_custom_action_0 = 2131427365;

        /** accessibility_custom_action_1 */
        public static final int accessibility_custom_action_1 = 2131427366;

        /** accessibility_custom_action_10 */
        public static final int accessibility_custom_action_10 = 2131427367;

        /** accessibility_custom_action_11 */
        public static final int accessibility_custom_action_11 = 2131427368;

        /** accessibility_custom_action_12 */
        public static final int accessibility_custom_action_12 = 2131427369;

        /** accessibility_custom_action_13 */
        public static final int accessibility_custom_action_13 = 2131427370;

        /** accessibility_custom_action_14 */
        public static final int accessibility_custom_action_14 = 2131427371;

        /** accessibility_custom_action_15 */
        public static final int accessibility_custom_action_15 = 2131427372;

        /** accessibility_custom_action_16 */
        public static final int accessibility_custom_action_16 = 2131427373;

        /** accessibility_custom_action_17 */
        public static final int accessibility_custom_action_17 = 2131427374;

        /** accessibility_custom_action_18 */
        public static final int accessibility_custom_action_18 = 2131427375;

        /** accessibility_custom_action_19 */
        public static final int accessibility_custom_action_19 = 2131427376;

        /** accessibility_custom_action_2 */
        public static final int accessibility_custom_action_2 = 2131427377;

        /** accessibility_custom_action_20 */
        public static final int accessibility_custom_action_20 = 2131427378;

        /** accessibility_custom_action_21 */
        public static final int accessibility_custom_action_21 = 2131427379;

        /** accessibility_custom_action_22 */
        public static final int accessibility_custom_action_22 = 2131427380;

        /** accessibility_custom_action_23 */
        public static final int accessibility_custom_action_23 = 2131427381;

        /** accessibility_custom_action_24 */
        public static final int accessibility_custom_action_24 = 2131427382;

        /** accessibility_custom_action_25 */
        public static final int accessibility_custom_action_25 = 2131427383;

        /** accessibility_custom_action_26 */
        public static final int accessibility_custom_action_26 = 2131427384;

        /** accessibility_custom_action_27 */
        public static final int accessibility_custom_action_27 = 2131427385;

        /** accessibility_custom_action_28 */
        public static final int accessibility_custom_action_28 = 2131427386;

        /** accessibility_custom_action_29 */
        public static final int accessibility_custom_action_29 = 2131427387;

        /** accessibility_custom_action_3 */
        public static final int accessibility_custom_action_3 = 2131427388;

        /** accessibility_custom_action_30 */
        public static final int accessibility_custom_action_30 = 2131427389;

        /** accessibility_custom_action_31 */
        public static final int accessibility_custom_action_31 = 2131427390;

        /** accessibility_custom_action_4 */
        public static final int accessibility_custom_action_4 = 2131427391;

        /** accessibility_custom_action_5 */
        public static final int accessibility_custom_action_5 = 2131427392;

        /** accessibility_custom_action_6 */
        public static final int accessibility_custom_action_6 = 2131427393;

        /** accessibility_custom_action_7 */
        public static final int accessibility_custom_action_7 = 2131427394;

        /** accessibility_custom_action_8 */
        public static final int accessibility_custom_action_8 = 2131427395;

        /** accessibility_custom_action_9 */
        public static final int accessibility_custom_action_9 = 2131427396;

        /** action */
        public static final int action = 2131427399;

        /** action_container */
        public static final int action_container = 2131427422;

        /** action_divider */
        public static final int action_divider = 2131427424;

        /** action_image */
        public static final int action_image = 2131427430;

        /** action_text */
        public static final int action_text = 2131427442;

        /** actions */
        public static final int actions = 2131427444;

        /** async */
        public static final int async = 2131427553;

        /** blocking */
        public static final int blocking = 2131427659;

        /** chronometer */
        public static final int chronometer = 2131427905;

        /** content_layout */
        public static final int content_layout = 2131428010;

        /** dialog_button */
        public static final int dialog_button = 2131428140;

        /** divider */
        public static final int divider = 2131428177;

        /** enable_service_text */
        public static final int enable_service_text = 2131428326;

        /** forever */
        public static final int forever = 2131428583;

        /** hybrid */
        public static final int hybrid = 2131428697;

        /** icon */
        public static final int icon = 2131428698;

        /** icon_group */
        public static final int icon_group = 2131428704;

        /** info */
        public static final int info = 2131428748;

        /** italic */
        public static final int italic = 2131428778;

        /** line1 */
        public static final int line1 = 2131428862;

        /** line3 */
        public static final int line3 = 2131428863;

        /** none */
        public static final int none = 2131429183;

        /** normal */
        public static final int normal = 2131429184;

        /** notification_background */
        public static final int notification_background = 2131429188;

        /** notification_main_column */
        public static final int notification_main_column = 2131429192;

        /** notification_main_column_container */
        public static final int notification_main_column_container = 2131429193;

        /** right_icon */
        public static final int right_icon = 2131429722;

        /** right_side */
        public static final int right_side = 2131429725;

        /** satellite */
        public static final int satellite = 2131429766;

        /** tag_accessibility_actions */
        public static final int tag_accessibility_actions = 2131430112;

        /** tag_accessibility_clickable_spans */
        public static final int tag_accessibility_clickable_spans = 2131430113;

        /** tag_accessibility_heading */
        public static final int tag_accessibility_heading = 2131430114;

        /** tag_accessibility_pane_title */
        public static final int tag_accessibility_pane_title = 2131430115;

        /** tag_screen_reader_focusable */
        public static final int tag_screen_reader_focusable = 2131430120;

        /** tag_transition_group */
        public static final int tag_transition_group = 2131430123;

        /** tag_unhandled_key_event_manager */
        public static final int tag_unhandled_key_event_manager = 2131430124;

        /** tag_unhandled_key_listeners */
        public static final int tag_unhandled_key_listeners = 2131430125;

        /** terrain */
        public static final int terrain = 2131430138;

        /** text */
        public static final int text = 2131430140;

        /** text2 */
        public static final int text2 = 2131430141;

        /** time */
        public static final int time = 2131430182;

        /** title */
        public static final int title = 2131430187;
    }

    /** 布局资源类 */
    public static final class layout {
        private layout() {
        }

        /** activity_endisable_service */
        public static final int activity_endisable_service = 2131623990;

        /** custom_dialog */
        public static final int custom_dialog = 2131624081;

        /** cluster 图标布局 */
        public static final int map_cluster_icon;

        static {
            map_cluster_icon = 2131624460;
        }

        /** notification_action */
        public static final int notification_action = 2131624543;

        /** notification_action_tombstone */
        public static final int notification_action_tombstone = 2131624544;

        /** notification_template_custom_big */
        public static final int notification_template_custom_big = 2131624556;

        /** notification_template_icon_group */
        public static final int notification_template_icon_group = 2131624557;

        /** notification_template_part_chronometer */
        public static final int notification_template_part_chronometer = 2131624561;

        /** notification_template_part_time */
        public static final int notification_template_part_time = 2131624562;
    }

    /** 字符串资源类 */
    public static final class string {
        private string() {
        }

        /** app_name */
        public static final int app_name = 2132017336;

        /** hms_bindfaildlg_message */
        public static final int hms_bindfaildlg_message = 2132018007;

        /** hms_bindfaildlg_title */
        public static final int hms_bindfaildlg_title = 2132018008;

        /** hms_confirm */
        public static final int hms_confirm = 2132018009;

        /** status_bar_notification_info_overflow */
        public static final int status_bar_notification_info_overflow = 2132018970;
    }

    /** 整数资源类 */
    public static final class integer {
        private integer() {
        }

        /** status_bar_notification_info_maxnum */
        public static final int status_bar_notification_info_maxnum = 2131492957;
    }

    /** 样式资源类 */
    public static final class style {
        private style() {
        }

        /** TextAppearance.Compat.Notification */
        public static final int TextAppearance_Compat_Notification = 2132083266;

        /** TextAppearance.Compat.Notification.Info */
        public static final int TextAppearance_Compat_Notification_Info = 2132083267;

        /** TextAppearance.Compat.Notification.Line2 */
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083269;

        /** TextAppearance.Compat.Notification.Time */
        public static final int TextAppearance_Compat_Notification_Time = 2132083272;

        /** TextAppearance.Compat.Notification.Title */
        public static final int TextAppearance_Compat_Notification_Title = 2132083274;

        /** Widget.Compat.NotificationActionContainer */
        public static final int Widget_Compat_NotificationActionContainer = 2132084238;

        /** Widget.Compat.NotificationActionText */
        public static final int Widget_Compat_NotificationActionText = 2132084239;
    }

    /** 样式属性资源类 */
    public static final class styleable {
        private styleable() {
        }

        /** ColorStateListItem 样式属性资源数组 */
        public static final int[] ColorStateListItem = new int[] {16843173, 16843551, 16844359, 2130968639, 2130969389};

        /** ColorStateListItem_alpha 属性索引值 */
        public static final int ColorStateListItem_alpha = 3;

        /**
         * ColorStateListItem_android_alpha 属性索引值值, 属性名称{@link android.R.attr#alpha}
         */
        public static final int ColorStateListItem_android_alpha = 1;

        /**
         * ColorStateListItem_android_color 属性索引值值, 属性名称 {@link android.R.attr#color}
         */
        public static final int ColorStateListItem_android_color = 0;

        /**
         * ColorStateListItem_android_lStar 属性索引值值, 属性名称{@link android.R.attr#lStar}
         */
        public static final int ColorStateListItem_android_lStar = 2;

        /** ColorStateListItem_lStar 属性索引值 */
        public static final int ColorStateListItem_lStar = 4;

        /** FontFamilyFont 样式属性资源数组 */
        public static final int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144,
            2130969240, 2130969250, 2130969251, 2130969252, 2130970221};

        /** FontFamilyFont_android_font 属性索引值 值,属性名称 {@link android.R.attr#font} */
        public static final int FontFamilyFont_android_font = 0;

        /**
         * FontFamilyFont_android_fontStyle 属性索引值值,属性名称 {@link android.R.attr#fontStyle}
         */
        public static final int FontFamilyFont_android_fontStyle = 2;

        /**
         * FontFamilyFont_android_fontVariationSettings 属性索引值值,属性名称
         * {@link android.R.attr#fontVariationSettings}
         */
        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        /**
         * FontFamilyFont_android_fontWeight 属性索引值值,属性名称{@link android.R.attr#fontWeight}
         */
        public static final int FontFamilyFont_android_fontWeight = 1;

        /**
         * FontFamilyFont_android_ttcIndex 属性索引值值,属性名称{@link android.R.attr#ttcIndex}
         */
        public static final int FontFamilyFont_android_ttcIndex = 3;

        /** FontFamilyFont_font 索引值  素材字体 */
        public static final int FontFamilyFont_font = 5;

        /** FontFamilyFont_fontStyle 属性索引值 字体样式 */
        public static final int FontFamilyFont_fontStyle = 6;

        /** FontFamilyFont_fontVariationSettings 属性索引值 字体变体设置 */
        public static final int FontFamilyFont_fontVariationSettings = 7;

        /** FontFamilyFont_fontWeight 属性索引值 字体粗细 */
        public static final int FontFamilyFont_fontWeight = 8;

        /** FontFamilyFont_ttcIndex 属性索引值 ttc 字体索引 */
        public static final int FontFamilyFont_ttcIndex = 9;

        /** FontFamily 样式属性资源数组 */
        public static final int[] FontFamily = new int[] {2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249};

        /**  * FontFamily_fontProviderAuthority 属性索引值 查询字体的ContentProvider的机构  */
        public static final int FontFamily_fontProviderAuthority = 0;

        /** FontFamily_fontProviderCerts 属性索引值  请求字体时要与{@link R.attr#fontProviderAuthority} 作对比的已签名证书数组  */
        public static final int FontFamily_fontProviderCerts = 1;

        /** FontFamily_fontProviderFallbackQuery 属性索引值 作为查询参数传给该字体提供程序的备用查询  */
        public static final int FontFamily_fontProviderFallbackQuery = 2;

        /** FontFamily_fontProviderFetchStrategy 属性索引值  定义查询字体的获取策略是异步还是阻塞的  */
        public static final int FontFamily_fontProviderFetchStrategy = 3;

        /** FontFamily_fontProviderFetchTimeout 属性索引值  定义获取操作的超时时长，单位毫秒 */
        public static final int FontFamily_fontProviderFetchTimeout = 4;

        /** FontFamily_fontProviderPackage 属性索引值   用于查询字体的机构的包名 */
        public static final int FontFamily_fontProviderPackage = 5;

        /** FontFamily_fontProviderQuery 属性索引值 作为查询参数传给该字体提供程序的查询 */
        public static final int FontFamily_fontProviderQuery = 6;

        /** FontFamily_fontProviderSystemFontFamily 属性索引值   系统字体系列名称 */
        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        /** GradientColor 样式属性资源数组 */
        public static final int[] GradientColor = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        /** GradientColorItem 样式属性资源数组 */
        public static final int[] GradientColorItem = new int[] {16843173, 16844052};

        /** GradientColorItem_android_color 属性索引值值,属性名称 {@link android.R.attr#color} */
        public static final int GradientColorItem_android_color = 0;

        /**  * GradientColorItem_android_offset 属性索引值值,属性名称 {@link android.R.attr#offset}  */
        public static final int GradientColorItem_android_offset = 1;

        /** GradientColor_android_centerColor 属性索引值 值,属性名称 {@link android.R.attr#centerColor} */
        public static final int GradientColor_android_centerColor = 7;

        /** GradientColor_android_centerX 属性索引值 值,属性名称 {@link android.R.attr#centerX} */
        public static final int GradientColor_android_centerX = 3;

        /** GradientColor_android_centerY 属性索引值 值,属性名称 {@link android.R.attr#centerY} */
        public static final int GradientColor_android_centerY = 4;

        /** GradientColor_android_endColor 属性索引值值,属性名称 {@link android.R.attr#endColor} */
        public static final int GradientColor_android_endColor = 1;

        /** GradientColor_android_endX 属性索引值值,属性名称 {@link android.R.attr#endX} */
        public static final int GradientColor_android_endX = 10;

        /** GradientColor_android_endY 属性索引值 值,属性名称 {@link android.R.attr#endY} */
        public static final int GradientColor_android_endY = 11;

        /** GradientColor_android_gradientRadius 属性索引值 值,属性名称 {@link android.R.attr#gradientRadius} */
        public static final int GradientColor_android_gradientRadius = 5;

        /**  * GradientColor_android_startColor 属性索引值  值,属性名称 {@link android.R.attr#startColor}  */
        public static final int GradientColor_android_startColor = 0;

        /**     * GradientColor_android_startX 属性索引值 值,属性名称 {@link android.R.attr#startX}  */
        public static final int GradientColor_android_startX = 8;

        /**     * GradientColor_android_startY 属性索引值   值,属性名称 {@link android.R.attr#startY}  */
        public static final int GradientColor_android_startY = 9;

        /** GradientColor_android_tileMode 属性索引值 值,属性名称 {@link android.R.attr#tileMode} */
        public static final int GradientColor_android_tileMode = 6;

        /**    * GradientColor_android_type 属性索引值   值, 属性名称 {@link android.R.attr#type}   */
        public static final int GradientColor_android_type = 2;

        /**   * MapAttrs 样式属性资源数组 */
        public static final int[] MapAttrs = new int[] {2130968643, 2130968673, 2130968785, 2130968786, 2130968787, 2130968788,
            2130968789, 2130968790, 2130968791, 2130969051, 2130969399, 2130969400, 2130969401, 2130969402, 2130969520,
            2130969530, 2130969531, 2130969532, 2130969768, 2130969976, 2130969977, 2130970222, 2130970223, 2130970224,
            2130970225, 2130970226, 2130970227, 2130970228, 2130970229, 2130970239, 2130970976};

        /**   * MapAttrs_ambientEnabled 属性索引值 地理空间建模-地图属性环境模式   */
        public static final int MapAttrs_ambientEnabled = 0;

        /**   * MapAttrs_backgroundColor 属性索引值 地理空间建模-地图属性底图颜色   */
        public static final int MapAttrs_backgroundColor = 1;

        /**   * MapAttrs_cameraBearing 属性索引值 地理空间建模-地图属性水平轴参数   */
        public static final int MapAttrs_cameraBearing = 2;

        /**   * MapAttrs_cameraMaxZoomPreference 属性索引值 地理空间建模-地图属性最大缩放级别   */
        public static final int MapAttrs_cameraMaxZoomPreference = 3;

        /**   * MapAttrs_cameraMinZoomPreference 属性索引值 地理空间建模-地图属性最小缩放级别   */
        public static final int MapAttrs_cameraMinZoomPreference = 4;

        /**   * MapAttrs_cameraTargetLat 属性索引值 地理空间建模-地图属性纬度参数   */
        public static final int MapAttrs_cameraTargetLat = 5;

        /**   * MapAttrs_cameraTargetLng 属性索引值 地理空间建模-地图属性经度参数 */
        public static final int MapAttrs_cameraTargetLng = 6;

        /**   * MapAttrs_cameraTilt 属性索引值 地理空间建模-地图属性倾斜角度参数   */
        public static final int MapAttrs_cameraTilt = 7;

        /**   * MapAttrs_cameraZoom 属性索引值 地理空间建模-地图属性缩放级别 */
        public static final int MapAttrs_cameraZoom = 8;

        /**   * MapAttrs_dark 属性索引值 地理空间建模-地图属性夜晚模式 */
        public static final int MapAttrs_dark = 9;

        /**   * MapAttrs_latLngBoundsNorthEastLatitude 属性索引值 地理空间建模-地图属性范围东北纬度   */
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 10;

        /**   * MapAttrs_latLngBoundsNorthEastLongitude 属性索引值 地理空间建模-地图属性范围东北经度   */
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 11;

        /**   * MapAttrs_latLngBoundsSouthWestLatitude 属性索引值 地理空间建模-地图属性范围西南纬度   */
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 12;

        /**   * MapAttrs_latLngBoundsSouthWestLongitude 属性索引值 地理空间建模-地图属性范围西南经度   */
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 13;

        /**   * MapAttrs_liteMode 属性索引值 地理空间建模-地图属性轻量模式   */
        public static final int MapAttrs_liteMode = 14;

        /**   * MapAttrs_mapColorScheme 属性索引值 地理空间建模-地图属性地图颜色模式   */
        public static final int MapAttrs_mapColorScheme = 15;

        /**   * MapAttrs_mapId 属性索引值 地理空间建模-地图属性地图标识   */
        public static final int MapAttrs_mapId = 16;

        /**   * MapAttrs_mapType 属性索引值 地理空间建模-地图属性地图类型   */
        public static final int MapAttrs_mapType = 17;

        /**   * MapAttrs_previewId 属性索引值 预览 id 属性   */
        public static final int MapAttrs_previewId = 18;

        /**   * MapAttrs_styleEnable 属性索引值 地理空间建模-地图属性样式启用   */
        public static final int MapAttrs_styleEnable = 19;

        /**   * MapAttrs_styleId 属性索引值 样式 id 属性 */
        public static final int MapAttrs_styleId = 20;

        /**   * MapAttrs_uiCompass 属性索引值 地理空间建模-地图属性指南针   */
        public static final int MapAttrs_uiCompass = 21;

        /**   * MapAttrs_uiMapToolbar 属性索引值 地理空间建模-地图属性地图工具栏   */
        public static final int MapAttrs_uiMapToolbar = 22;

        /**   * MapAttrs_uiRotateGestures 属性索引值 地理空间建模-地图属性旋转手势   */
        public static final int MapAttrs_uiRotateGestures = 23;

        /**   * MapAttrs_uiScrollGestures 属性索引值 地理空间建模-地图属性滑动手势   */
        public static final int MapAttrs_uiScrollGestures = 24;

        /**   * MapAttrs_uiScrollGesturesDuringRotateOrZoom 属性索引值 地理空间建模-地图属性组合手势   */
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 25;

        /**   * MapAttrs_uiTiltGestures 属性索引值 地理空间建模-地图属性倾斜手势   */
        public static final int MapAttrs_uiTiltGestures = 26;

        /**   * MapAttrs_uiZoomControls 属性索引值 地理空间建模-地图属性地图控件   */
        public static final int MapAttrs_uiZoomControls = 27;

        /**   * MapAttrs_uiZoomGestures 属性索引值 地理空间建模-地图属性缩放手势   */
        public static final int MapAttrs_uiZoomGestures = 28;

        /**   * MapAttrs_useViewLifecycle 属性索引值 地理空间建模-地图属性使用视图生命周期  */
        public static final int MapAttrs_useViewLifecycle = 29;

        /**   * MapAttrs_zOrderOnTop 属性索引值 地理空间建模-地图属性z轴排序  */
        public static final int MapAttrs_zOrderOnTop = 30;
    }
}
