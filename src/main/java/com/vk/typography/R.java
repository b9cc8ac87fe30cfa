package com.vk.typography;

public final class R {

    public static final class font {
        public static final int vk_fortun_af_led7seg_3 = 2131296257;
        public static final int vk_roboto_black = 2131296258;
        public static final int vk_roboto_bold = 2131296259;
        public static final int vk_roboto_light = 2131296260;
        public static final int vk_roboto_medium = 2131296261;
        public static final int vk_roboto_regular = 2131296262;
        public static final int vk_russoone_regular = 2131296263;
        public static final int vk_sans_display_bold = 2131296264;
        public static final int vk_sans_display_demibold = 2131296265;
        public static final int vk_sans_display_light = 2131296266;
        public static final int vk_sans_display_medium = 2131296267;
        public static final int vk_sans_display_regular = 2131296268;
        public static final int vk_sans_text_15pt_bold = 2131296269;
        public static final int vk_sans_text_15pt_demibold = 2131296270;
        public static final int vk_sans_text_15pt_light = 2131296271;
        public static final int vk_sans_text_15pt_medium = 2131296272;
        public static final int vk_sans_text_15pt_regular = 2131296273;
        public static final int vk_sans_text_16pt_bold = 2131296274;
        public static final int vk_sans_text_16pt_demibold = 2131296275;
        public static final int vk_sans_text_16pt_light = 2131296276;
        public static final int vk_sans_text_16pt_medium = 2131296277;
        public static final int vk_sans_text_16pt_regular = 2131296278;
        public static final int vk_sans_text_20pt_bold = 2131296279;
        public static final int vk_sans_text_20pt_demibold = 2131296280;
        public static final int vk_sans_text_20pt_light = 2131296281;
        public static final int vk_sans_text_20pt_medium = 2131296282;
        public static final int vk_sans_text_20pt_regular = 2131296283;
        public static final int vk_sans_text_bold = 2131296284;
        public static final int vk_sans_text_demibold = 2131296285;
        public static final int vk_sans_text_light = 2131296286;
        public static final int vk_sans_text_medium = 2131296287;
        public static final int vk_sans_text_regular = 2131296288;

        private font() {
        }
    }

    private R() {
    }
}
