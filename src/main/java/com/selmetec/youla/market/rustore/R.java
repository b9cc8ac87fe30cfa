package com.selmetec.youla.market.rustore;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int error_placeholder = 2132017776;
        public static final int need_install_ru_store = 2132018366;
        public static final int need_open_ag = 2132018367;
        public static final int rustore_error_bat_optimization_allow = 2132018825;
        public static final int rustore_error_bat_optimization_message = 2132018826;
        public static final int rustore_error_bat_optimization_never = 2132018827;
        public static final int rustore_error_bat_optimization_not_now = 2132018828;
        public static final int rustore_error_bat_optimization_title = 2132018829;
    }
}
