package com.vk.libuilight;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int cpv_animAutostart = 2130969022;

        public static final int cpv_animDuration = 2130969023;

        public static final int cpv_animSteps = 2130969024;

        public static final int cpv_animSwoopDuration = 2130969025;

        public static final int cpv_animSyncDuration = 2130969026;

        public static final int cpv_bg_color = 2130969027;

        public static final int cpv_color = 2130969028;

        public static final int cpv_indeterminate = 2130969029;

        public static final int cpv_maxProgress = 2130969030;

        public static final int cpv_progress = 2130969031;

        public static final int cpv_startAngle = 2130969032;

        public static final int cpv_thickness = 2130969033;

        public static final int header_tint = 2130969280;

        public static final int iconTint = 2130969318;

        public static final int maxHeightValue = 2130969600;

        public static final int nextPeriodSec = 2130969691;

        public static final int pageMargin = 2130969719;

        public static final int ratio = 2130969785;

        public static final int srcCompat = 2130969948;

        public static final int useCompatPadding = 2130970234;

        public static final int vk_appbar_allowSeparator = 2130970263;

        public static final int vk_appbar_forceMode = 2130970264;

        public static final int vk_appbar_ignoreHorizontalScroll = 2130970265;

        public static final int vk_max_height = 2130970649;

        public static final int vk_max_width = 2130970651;

        public static final int vk_search_view_icon_highlighted_tint = 2130970665;
    }

    public static final class bool {
        private bool() {
        }

        public static final int cpv_default_anim_autostart = 2131034116;

        public static final int cpv_default_is_indeterminate = 2131034117;
    }

    public static final class color {
        private color() {
        }

        public static final int base_action_menu_text_color = 2131099695;

        public static final int tab_bar_blue_border = 2131100628;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int camera_masks_mask_list_margin_start_default = 2131165306;

        public static final int clip_bottomsheet_separator_height = 2131165318;

        public static final int cpv_default_thickness = 2131165331;

        public static final int small_post_side_padding = 2131166181;

        public static final int vk_post_side_padding = 2131166294;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int tab_bar_blue_border = 2131232136;

        public static final int toolbar_blue_text_cursor_drawable = 2131232149;

        public static final int vk_bg_qr_scanner_anim = 2131232262;

        public static final int vk_highlight_unlimited = 2131232337;

        public static final int vk_ic_qrscanner = 2131232350;

        public static final int vk_ripple_circle_highlight = 2131232842;
    }

    public static final class id {
        private id() {
        }

        public static final int error_layout = 2131428370;

        public static final int error_retry = 2131428375;

        public static final int error_text = 2131428380;

        public static final int firstGradient = 2131428532;

        public static final int msv_action = 2131429070;

        public static final int msv_actions_container = 2131429071;

        public static final int msv_back_btn = 2131429072;

        public static final int msv_bg_left_part = 2131429073;

        public static final int msv_bg_right_part = 2131429074;

        public static final int msv_icon_search = 2131429075;

        public static final int msv_inner_container = 2131429076;

        public static final int msv_left_icon_container = 2131429077;

        public static final int msv_progress_left = 2131429078;

        public static final int msv_query = 2131429079;

        public static final int msv_secondary_action = 2131429080;

        public static final int none = 2131429183;

        public static final int pb_loading = 2131429356;

        public static final int secondGradient = 2131429819;

        public static final int separator = 2131429859;

        public static final int shadow = 2131429877;

        public static final int text = 2131430140;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cpv_default_anim_duration = 2131492873;

        public static final int cpv_default_anim_steps = 2131492874;

        public static final int cpv_default_anim_swoop_duration = 2131492875;

        public static final int cpv_default_anim_sync_duration = 2131492876;

        public static final int cpv_default_max_progress = 2131492877;

        public static final int cpv_default_progress = 2131492878;

        public static final int cpv_default_start_angle = 2131492879;
    }

    public static final class layout {
        private layout() {
        }

        public static final int vk_error_screen = 2131625001;

        public static final int vk_milkshake_search_view = 2131625038;

        public static final int vk_progress_button = 2131625052;
    }

    public static final class plurals {
        private plurals() {
        }

        public static final int clips_grid_create_counter = 2131886081;

        public static final int community_friends = 2131886082;

        public static final int community_members = 2131886083;

        public static final int community_subscribers = 2131886084;

        public static final int duration_accessibility_hours = 2131886088;

        public static final int duration_accessibility_minutes = 2131886089;

        public static final int duration_accessibility_seconds = 2131886090;
    }

    public static final class string {
        private string() {
        }

        public static final int accessibility_profile_photo = 2132017192;

        public static final int accessibility_profile_user_photo = 2132017193;

        public static final int accessibility_toolbar_back = 2132017194;

        public static final int accessibility_toolbar_return_back = 2132017195;

        public static final int blacklisted_group = 2132017419;

        public static final int cancel = 2132017500;

        public static final int clip_upload_error = 2132017557;

        public static final int clips = 2132017558;

        public static final int clips_grid_videos_with_hashtag = 2132017559;

        public static final int clips_vk_label = 2132017560;

        public static final int community_friends_formatted = 2132017589;

        public static final int community_members_formatted = 2132017590;

        public static final int community_subscribers_formatted = 2132017591;

        public static final int favorites_add = 2132017851;

        public static final int favorites_remove = 2132017854;

        public static final int favorites_reorder = 2132017855;

        public static final int file_download = 2132017865;

        public static final int file_download_error = 2132017866;

        public static final int file_downloade_waiting = 2132017867;

        public static final int file_downloaded = 2132017868;

        public static final int fsize_b = 2132017956;

        public static final int fsize_gb = 2132017957;

        public static final int fsize_kb = 2132017958;

        public static final int fsize_mb = 2132017959;

        public static final int group_government_title = 2132017999;

        public static final int group_inv_event_join = 2132018000;

        public static final int ok = 2132018435;

        public static final int open = 2132018443;

        public static final int save = 2132018844;

        public static final int send_email = 2132018891;

        public static final int vk_accessibility_actions = 2132019403;

        public static final int vk_accessibility_back = 2132019405;

        public static final int vk_accessibility_clear_input = 2132019406;

        public static final int vk_accessibility_scroll_to_top = 2132019410;

        public static final int vk_clear_input = 2132019910;

        public static final int vk_common_network_error = 2132019912;

        public static final int vk_common_retry = 2132019913;

        public static final int vk_search = 2132020534;

        public static final int vk_search_empty = 2132020535;

        public static final int vk_talkback_ic_voice = 2132020608;

        public static final int vk_ui_accessibility_close = 2132020614;

        public static final int wall_view = 2132020649;

        public static final int write_a_message = 2132020784;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AppBarShadowView = new int[] { 2130970263, 2130970264, 2130970265 };

        public static final int AppBarShadowView_vk_appbar_allowSeparator = 0;

        public static final int AppBarShadowView_vk_appbar_forceMode = 1;

        public static final int AppBarShadowView_vk_appbar_ignoreHorizontalScroll = 2;

        public static final int[] BaseMilkshakeSearchView = new int[] { 2130970665 };

        public static final int BaseMilkshakeSearchView_vk_search_view_icon_highlighted_tint = 0;

        public static final int[] CircularProgressView = new int[] { 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033 };

        public static final int CircularProgressView_cpv_animAutostart = 0;

        public static final int CircularProgressView_cpv_animDuration = 1;

        public static final int CircularProgressView_cpv_animSteps = 2;

        public static final int CircularProgressView_cpv_animSwoopDuration = 3;

        public static final int CircularProgressView_cpv_animSyncDuration = 4;

        public static final int CircularProgressView_cpv_bg_color = 5;

        public static final int CircularProgressView_cpv_color = 6;

        public static final int CircularProgressView_cpv_indeterminate = 7;

        public static final int CircularProgressView_cpv_maxProgress = 8;

        public static final int CircularProgressView_cpv_progress = 9;

        public static final int CircularProgressView_cpv_startAngle = 10;

        public static final int CircularProgressView_cpv_thickness = 11;

        public static final int[] ConstrainedLinearLayout = new int[] { 2130970649, 2130970651 };

        public static final int ConstrainedLinearLayout_vk_max_height = 0;

        public static final int ConstrainedLinearLayout_vk_max_width = 1;

        public static final int[] ProgressButton = new int[] { 16842901, 16842904, 16843087, 16843881, 2130970234 };

        public static final int ProgressButton_android_indeterminateTint = 3;

        public static final int ProgressButton_android_text = 2;

        public static final int ProgressButton_android_textColor = 1;

        public static final int ProgressButton_android_textSize = 0;

        public static final int ProgressButton_useCompatPadding = 4;

        public static final int[] ProgressIconButton = new int[] { 2130969318, 2130969948 };

        public static final int ProgressIconButton_iconTint = 0;

        public static final int ProgressIconButton_srcCompat = 1;

        public static final int[] ViewPagerInfinite = new int[] { 2130969691, 2130969719 };

        public static final int ViewPagerInfinite_nextPeriodSec = 0;

        public static final int ViewPagerInfinite_pageMargin = 1;

        public static final int[] ViewPagerRatio = new int[] { 2130969600, 2130969785 };

        public static final int ViewPagerRatio_maxHeightValue = 0;

        public static final int ViewPagerRatio_ratio = 1;
    }
}
