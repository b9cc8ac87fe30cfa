package com.vk.permission.dialog;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int vk_gradient_content_tint = 0x7f08064d;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_button = 0x7f0b005b;
        public static final int checkbox = 0x7f0b0232;
        public static final int dismiss_button = 0x7f0b0343;
        public static final int icon = 0x7f0b055a;
        public static final int list = 0x7f0b060b;
        public static final int list_container = 0x7f0b060e;
        public static final int photo = 0x7f0b0824;
        public static final int shadow = 0x7f0b09f5;
        public static final int subtitle = 0x7f0b0aae;
        public static final int title = 0x7f0b0b2b;

        private id() {
        }
    }

    public static final class layout {
        public static final int vk_bottom_sheet_permissions = 0x7f0e040d;
        public static final int vk_bottom_sheet_separate_permissions = 0x7f0e040e;
        public static final int vk_item_permission = 0x7f0e0442;

        private layout() {
        }
    }

    public static final class string {
        public static final int vk_permission_dialog_cancel = 0x7f140c6d;
        public static final int vk_permission_dialog_ok = 0x7f140c6e;
        public static final int vk_permissions_allow_selected = 0x7f140c72;

        private string() {
        }
    }
}
