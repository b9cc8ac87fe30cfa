package com.selmetec.youla.base.device;

public final class R {
    private R() { }

    public static final class string {
        public static final int device_app_name = 2132017704;
        public static final int device_cancel = 2132017705;
        public static final int device_go_to_settings = 2132017706;
        public static final int device_huawei_permission_dialog_title = 2132017708;
        public static final int pib_huawei_description = 2132018553;
        public static final int pib_huawei_title = 2132018554;
        public static final int pib_xiaomi_description = 2132018561;
        public static final int pib_xiaomi_title = 2132018562;
        public static final int xiaomi_permission_dialog_message_calls = 2132020792;
        private string() { }
    }

    public static final class style {
        public static final int DeviceAlertDialog = 2132083000;
        private style() { }
    }
}
