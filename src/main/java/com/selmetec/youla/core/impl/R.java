package com.selmetec.youla.core.impl;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int geo_access_privacy_policy       = 0x7f140333;
        public static final int geo_access_privacy_policy_link  = 0x7f140334;
        public static final int never_rate_btn_text             = 0x7f1404c2;
        public static final int rate_comment                    = 0x7f14061e;
        public static final int rate_like                       = 0x7f14061f;
        public static final int rate_title                      = 0x7f140622;
        public static final int reate_message                   = 0x7f140627;
        public static final int to_hide                         = 0x7f140831;

        private string() {
        }
    }
}
