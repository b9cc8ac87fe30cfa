package com.selmetec.youla.fielddata;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int group_item = 2131624287;

        private layout() {
        }
    }

    public static final class id {
        public static final int itemRowView = 2131428780;

        private id() {
        }
    }
}
