package com.vk.phoneactualization.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int vk_phone_actualization_button_no = 0x7f0b0cde;
        public static final int vk_phone_actualization_button_yes = 0x7f0b0cdf;
        public static final int vk_phone_actualization_image = 0x7f0b0ce0;
        public static final int vk_phone_actualization_phone = 0x7f0b0ce1;
        public static final int vk_phone_actualization_title = 0x7f0b0ce2;

        private id() {
        }
    }

    public static final class layout {
        public static final int vk_phone_actualization_layout = 0x7f0e0459;

        private layout() {
        }
    }

    public static final class string {
        public static final int vk_phone_actualization_button_no = 0x7f140cc4;
        public static final int vk_phone_actualization_button_yes = 0x7f140cc5;
        public static final int vk_phone_actualization_title = 0x7f140cc6;

        private string() {
        }
    }
}
