package com.selmetec.youla.market.map.huawei;

public final class R  {

    public static final class id {

        public static final int map_container = 2131428940;
        public static final int my_location_fab = 2131429111;
        public static final int pin_iv = 2131429447;

        private id() {}
    }

    public static final class layout {

        public static final int fragment_huawei_map = 2131624241;

        private layout() {}
    }

    public static final class raw {

        public static final int map_style = 2131951623;

        private raw() {}
    }

    private R() {}
}
