package com.selmetec.youla.market.facade;

public final class R {
    private R() {}

    public static final class string {
        public static final int need_install_app_gallery = 2132018364;
        public static final int need_install_gp = 2132018365;
        public static final int need_install_ru_store = 2132018366;

        private string() {}
    }
}
