package com.selmetec.youla.version;

public final class R {
    private R() { }
    
    public static final class layout {
        public static final int version_activity = 2131624866;

        private layout() {
        }
    }

    public static final class id {
        public static final int close_iv = 2131427944;
        public static final int description_tv = 2131428122;
        public static final int root = 2131429729;
        public static final int title_tv = 2131430216;
        public static final int update_tv = 2131430346;

        private id() {
        }
    }
}
