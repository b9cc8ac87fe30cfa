package com.selmetec.youla.base.map;

public final class R {

    public static final class drawable {
        public static final int location_pin = 2131231653;

        private drawable() {
        }
    }

    public static final class string {
        public static final int location_pin_description = 2132018110;

        private string() {
        }
    }

    private R() {
    }
}
