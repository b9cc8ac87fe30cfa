package com.vk.extensions;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int rx_loading = 2132018830;
        public static final int vk_accessibility_role_button = 2132019409;
    }
}
