package com.vk.update.internal;

public final class R {

    public static final class string {
        public static final int vk_update_being_downloaded = 2132020616;
        public static final int vk_update_downloaded = 2132020617;
        public static final int vk_update_downloading_error = 2132020618;
        public static final int vk_update_install = 2132020619;
        public static final int vk_update_install_description = 2132020620;
        public static final int vk_update_install_description_more = 2132020621;
        public static final int vk_update_install_more = 2132020622;
        public static final int vk_update_install_more_details = 2132020623;
        public static final int vk_update_install_title = 2132020624;
        public static final int vk_update_install_title_more = 2132020625;
        public static final int vk_update_installation_error = 2132020626;
        public static final int vk_update_later = 2132020627;
        public static final int vk_update_now = 2132020628;
        public static final int vk_update_permissions_rationale = 2132020629;
        public static final int vk_update_title = 2132020630;

        private string() {
        }
    }

    private R() {
    }
}
