package com.vk.lists;

public final class R {

    private R() {}

    public static final class dimen {

        public static final int footer_height = 2131165480;

        private dimen() {}
    }

    public static final class id {

        public static final int error_button = 2131428360;

        public static final int error_text = 2131428380;

        public static final int image = 2131428721;

        public static final int load_more_error = 2131428892;

        public static final int load_more_progress = 2131428893;

        public static final int pb_loading = 2131429356;

        public static final int recycler = 2131429648;

        public static final int swipe_refresh_layout = 2131430089;

        public static final int text = 2131430140;

        public static final int tv_empty_list_button = 2131430313;

        public static final int tv_empty_list_title = 2131430314;

        private id() {}
    }

    public static final class layout {

        public static final int vk_holder_header = 2131625016;

        public static final int vk_view_default_empty = 2131625094;

        public static final int vk_view_default_empty_textview = 2131625095;

        public static final int vk_view_default_list_empty_view = 2131625096;

        public static final int vk_view_default_list_error_view = 2131625097;

        public static final int vk_view_default_list_loading = 2131625098;

        public static final int vk_view_default_loading = 2131625099;

        public static final int vk_view_recycler_paginated_view = 2131625101;

        private layout() {}
    }

    public static final class string {

        public static final int liblists_empty_list = 2132018047;

        public static final int liblists_err_text = 2132018048;

        public static final int liblists_retry = 2132018049;

        private string() {}
    }

    public static final class attr {

        public static final int swipeDrawableRefreshLayoutProgressSpinnerBackgroundColor = 2130970009;

        public static final int vk_enableItemAnimations = 2130970308;

        public static final int vk_errorBackgroundColor = 2130970309;

        public static final int vk_errorFitCenter = 2130970310;

        private attr() {}
    }

    public static final class styleable {

        public static final int AbstractPaginatedView_vk_errorBackgroundColor = 0;

        public static final int AbstractPaginatedView_vk_errorFitCenter = 1;

        public static final int[] AbstractPaginatedView = {
            2130970309, 2130970310
        };

        public static final int RecyclerPaginatedView_vk_enableItemAnimations = 0;

        public static final int[] RecyclerPaginatedView = {
            2130970308
        };

        public static final int SwipeDrawableRefreshLayout_swipeDrawableRefreshLayoutProgressSpinnerBackgroundColor = 0;

        public static final int[] SwipeDrawableRefreshLayout = {
            2130970009
        };

        private styleable() {}
    }
}
