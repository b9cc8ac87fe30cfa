package com.selmetec.youla.p2prate;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_star_48_fill_extanded = 2131231553;
        public static final int ic_star_48_outline_extanded = 2131231554;
        public static final int p2p_rate_comment_input_bg = 2131231795;
        public static final int p2p_star_list_24 = 2131231805;

        private drawable() {
        }
    }

    public static final class id {
        public static final int input_comment_et = 2131428764;
        public static final int item_p2p_rate_options_rb = 2131428784;
        public static final int item_p2p_rate_options_title_tv = 2131428785;
        public static final int p2p_rate_bar = 2131429308;
        public static final int p2p_rate_options_rg = 2131429309;
        public static final int p2p_rate_options_rv = 2131429310;
        public static final int p2p_rate_options_sub_title_tv = 2131429311;
        public static final int p2p_rate_options_title_tv = 2131429312;
        public static final int p2p_rate_title_text_view = 2131429313;

        private id() {
        }
    }

    public static final class string {
        public static final int p2p_not_now = 2132018483;
        public static final int p2p_rate_close = 2132018489;
        public static final int p2p_rate_options_help_us = 2132018490;
        public static final int p2p_rate_options_wats_wrong = 2132018491;
        public static final int p2p_rate_other = 2132018492;
        public static final int p2p_rate_quality = 2132018493;
        public static final int p2p_rate_send = 2132018494;
        public static final int p2p_rate_tell_whats_wrong = 2132018495;
        public static final int p2p_rate_thanks_for_rating = 2132018496;

        private string() {
        }
    }

    public static final class layout {
        public static final int dialog_p2p_rate_comment = 2131624102;
        public static final int dialog_p2p_rate_options = 2131624103;
        public static final int dialog_p2p_rate_stars = 2131624104;
        public static final int item_p2p_rate_options = 2131624363;

        private layout() {
        }
    }
}
