package com.vk.location;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int cancel = 2132017500;
        public static final int location_disabled = 2132018105;
        public static final int location_disabled_title = 2132018106;
        public static final int open_settings = 2132018451;

        private string() {
        }
    }
}
