package com.vk.accountmanager.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int vk_account_manager_id = 2132019416;
    }

    public static final class xml {
        private xml() {
        }

        public static final int vk_account_manager_authenticator = 2132213767;
    }
}
