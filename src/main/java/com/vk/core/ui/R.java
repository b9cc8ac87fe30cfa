package com.vk.core.ui;

public final class R {
    private R() {}

    public static final class attr {
        public static final int accent = 2130968581;

        private attr() {}
    }

    public static final class drawable {
        public static final int ds_internal_bottom_sheet_handle = 2131231068;

        private drawable() {}
    }

    public static final class id {
        public static final int actionContent;
        public static final int alertTitle = 2131427496;
        public static final int bottom_content;
        public static final int bottom_nav_content = 2131427702;
        public static final int bottom_sheet_content;
        public static final int bottom_sheet_content_holder;
        public static final int btnEndTitle;
        public static final int buttonPanel = 2131427753;
        public static final int button_space;
        public static final int buttons_container;
        public static final int buttons_divider;
        public static final int buttons_nested_container;
        public static final int bv_bottom_sheet_container;
        public static final int bv_controls;
        public static final int bv_dim;
        public static final int checked;
        public static final int checked_icon;
        public static final int close_icon;
        public static final int content;
        public static final int contentPanel = 2131428002;
        public static final int coordinator = 2131428027;
        public static final int customContent;
        public static final int customPanel = 2131428053;
        public static final int custom_bottom_container;
        public static final int description;
        public static final int design_bottom_sheet;
        public static final int drag_handle;
        public static final int fl_additional_custom_content_container;
        public static final int fl_photo_container;
        public static final int header_shadow;
        public static final int icon;
        public static final int indicator;
        public static final int input_text;
        public static final int ivClose;
        public static final int ivEndIcon;
        public static final int llTitleContainer;
        public static final int message;
        public static final int more;
        public static final int negative_button;
        public static final int ok_button;
        public static final int parentContent;
        public static final int photo;
        public static final int placeholder;
        public static final int positive_button;
        public static final int recycler;
        public static final int scrollIndicatorDown = 2131429787;
        public static final int scrollIndicatorUp = 2131429788;
        public static final int scrollView = 2131429789;
        public static final int spacer;
        public static final int subtitle;
        public static final int textSpacerNoButtons = 2131430146;
        public static final int textSpacerNoTitle = 2131430147;
        public static final int texts = 2131430172;
        public static final int title;
        public static final int titleDividerNoCustom = 2131430188;
        public static final int title_template = 2131430212;
        public static final int toolbar;
        public static final int topPanel = 2131430257;
        public static final int touch_outside;
        public static final int tvSubtitle;
        public static final int tvTitle;
        public static final int tv_negative_btn;
        public static final int tv_positive_btn;

        static {
            actionContent = 2131427401;
            bottom_content = 2131427695;
            bottom_sheet_content = 2131427712;
            bottom_sheet_content_holder = 2131427713;
            btnEndTitle = 2131427737;
            button_space = 2131427761;
            buttons_container = 2131427770;
            buttons_divider = 2131427772;
            buttons_nested_container = 2131427778;
            bv_bottom_sheet_container = 2131427787;
            bv_controls = 2131427788;
            bv_dim = 2131427789;
            checked = 2131427895;
            checked_icon = 2131427896;
            close_icon = 2131427942;
            content = 2131427999;
            customContent = 2131428052;
            custom_bottom_container = 2131428054;
            description = 2131428111;
            design_bottom_sheet = 2131428124;
            drag_handle = 2131428197;
            fl_additional_custom_content_container = 2131428554;
            fl_photo_container = 2131428556;
            header_shadow = 2131428654;
            icon = 2131428698;
            indicator = 2131428746;
            input_text = 2131428769;
            ivClose = 2131428788;
            ivEndIcon = 2131428789;
            llTitleContainer = 2131428886;
            message = 2131429001;
            more = 2131429057;
            negative_button = 2131429164;
            ok_button = 2131429228;
            parentContent = 2131429323;
            photo = 2131429412;
            placeholder = 2131429451;
            positive_button = 2131429467;
            recycler = 2131429648;
            spacer = 2131429951;
            subtitle = 2131430062;
            title = 2131430187;
            toolbar = 2131430227;
            touch_outside = 2131430279;
            tvSubtitle = 2131430306;
            tvTitle = 2131430307;
            tv_negative_btn = 2131430324;
            tv_positive_btn = 2131430326;
        }

        private id() {}
    }

    public static final class layout {
        public static final int actions_custom;
        public static final int actions_simple;
        public static final int actions_simple_title;
        public static final int actions_simple_with_check;
        public static final int modal_action_sheet_item;
        public static final int modal_bottom_sheet;
        public static final int modal_dialog_bottom_sheet;
        public static final int modal_viewer_layout;
        public static final int vk_alert_dialog;
        public static final int vk_alert_dialog_button_bar = 2131624899;
        public static final int vk_alert_dialog_title = 2131624900;
        public static final int vk_alert_input;
        public static final int vk_bottom_sheet_confirmation;
        public static final int vk_bottom_sheet_confirmation_vertical_buttons;

        static {
            actions_custom = 2131623966;
            actions_simple = 2131623967;
            actions_simple_title = 2131623968;
            actions_simple_with_check = 2131623969;
            modal_action_sheet_item = 2131624505;
            modal_bottom_sheet = 2131624506;
            modal_dialog_bottom_sheet = 2131624507;
            modal_viewer_layout = 2131624508;
            vk_alert_dialog = 2131624898;
            vk_alert_input = 2131624901;
            vk_bottom_sheet_confirmation = 2131624971;
            vk_bottom_sheet_confirmation_vertical_buttons = 2131624972;
        }

        private layout() {}
    }

    public static final class string {
        public static final int accessibility_dialog;
        public static final int accessibility_edit = 2132017190;
        public static final int accessibility_photo;
        public static final int close;
        public static final int vk_bottomsheet_confirmation_cancel;

        static {
            accessibility_dialog = 2132017189;
            accessibility_photo = 2132017191;
            close = 2132017561;
            vk_bottomsheet_confirmation_cancel = 2132019891;
        }

        private string() {}
    }
}
