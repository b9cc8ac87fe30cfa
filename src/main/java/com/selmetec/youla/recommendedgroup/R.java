package com.selmetec.youla.recommendedgroup;

public final class R {

    public static final class drawable {
        public static final int accent_selector_r6_inset_14 = 2131230996;
        public static final int ic_follow_square_24;
        public static final int ic_unfollow_square_24;

        static {
            ic_follow_square_24 = 2131231387;
            ic_unfollow_square_24 = 2131231581;
        }

        private drawable() {
        }
    }

    public static final class string {
        public static final int recommended_groups_widget_title = 2132018735;

        private string() {
        }
    }

    private R() {
    }
}
