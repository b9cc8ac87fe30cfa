package com.vk.sslpinning;

public final class R {
    private R() {
    }

    public static final class raw {

        public static final int russian_trusted_root_ca = 2131951633;
        public static final int vk_cacerts = 2131951635;

        private raw() {
        }
    }

    public static final class xml {

        public static final int network_security_config = 2132213763;
        public static final int network_security_config_stage = 2132213764;
        public static final int vk_video_network_security_config = 2132213772;

        private xml() {
        }
    }
}
