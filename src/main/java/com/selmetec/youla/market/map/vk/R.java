package com.selmetec.youla.market.map.vk;

public final class R  {

    public static final class id {

        public static final int mapView = 2131428939;
        public static final int my_location_fab = 2131429111;
        public static final int pin_iv = 2131429447;
        public static final int progress_bar = 2131429559;

        private id() {}
    }

    public static final class layout {

        public static final int fragment_vk_map = 2131624275;

        private layout() {}
    }

    private R() {}
}
