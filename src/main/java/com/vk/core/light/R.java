package com.vk.core.light;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int vk_back = 2132019882;
        public static final int vk_error = 2132020038;
        public static final int vk_loading = 2132020101;
        public static final int vk_ok = 2132020234;
        public static final int vk_screen_size = 2132020532;

        private string() {
        }
    }
}
