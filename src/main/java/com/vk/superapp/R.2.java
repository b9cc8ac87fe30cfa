/*
 * Holds int resource identifiers for this package, grouped into nested classes by resource type:
 * xml files, strings, a style, a layout and view ids. Code refers to them by field name and hands
 * the values to Android resource and view lookups.
 */
package com.vk.superapp;

/**
 * Neither the outer class nor any nested class can be instantiated, because every constructor is
 * private; they only carry static constants.
 */
public final class R {
    private R() {
    }

    public static final class xml {

        public static final int vk_logger_file_paths = 2132213769;
        public static final int vk_provider_paths = 2132213770;
        public static final int vk_superapp_preferences_debug = 2132213771;

        private xml() {
        }
    }

    public static final class string {

        public static final int vk_debug_logs = 2132020002;
        public static final int vk_debug_send_logs = 2132020003;
        public static final int vk_debug_send_logs_error = 2132020004;
        public static final int vk_debug_settings = 2132020005;
        public static final int vk_debug_write_logs_file = 2132020006;

        private string() {
        }
    }

    public static final class style {

        public static final int VkPreferenceTheme = 2132083906;

        private style() {
        }
    }

    public static final class layout {

        public static final int vk_activity_superapp_logs = 2131624895;

        private layout() {
        }
    }

    public static final class id {

        public static final int fragment_container = 2131428589;
        public static final int toolbar = 2131430227;

        private id() {
        }
    }
}
