package com.vk.superapp;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int fragment_container = 0x7f0b04ed;
        public static final int toolbar = 0x7f0b0b53;

        private id() {
        }
    }

    public static final class layout {
        public static final int vk_activity_superapp_logs = 0x7f0e03bf;

        private layout() {
        }
    }

    public static final class string {
        public static final int vk_debug_logs = 0x7f140b23;
        public static final int vk_debug_send_logs = 0x7f140b24;
        public static final int vk_debug_send_logs_error = 0x7f140b25;
        public static final int vk_debug_settings = 0x7f140b26;
        public static final int vk_debug_write_logs_file = 0x7f140b27;

        private string() {
        }
    }

    public static final class style {
        public static final int VkPreferenceTheme = 0x7f1504c2;

        private style() {
        }
    }

    public static final class xml {
        public static final int vk_logger_file_paths = 0x7f170009;
        public static final int vk_provider_paths = 0x7f17000a;
        public static final int vk_superapp_preferences_debug = 0x7f17000b;

        private xml() {
        }
    }
}
