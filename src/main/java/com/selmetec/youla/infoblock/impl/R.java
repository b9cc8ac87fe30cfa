package com.selmetec.youla.infoblock.impl;

public final class R {
    private R() { }

    public static final class drawable {
        public static final int ic_vk_solid_24 = 2131231595;
        public static final int pic_community_vk = 2131231810;
        public static final int pic_community_vk_bottomsheet = 2131231811;

        private drawable() { }
    }

    public static final class id {
        public static final int description_tc = 2131428119;
        public static final int fbc = 2131428493;
        public static final int icon_iv = 2131428707;
        public static final int title_tc = 2131430211;

        private id() { }
    }

    public static final class layout {
        public static final int info_block_bottom_sheet_fragment = 2131624298;

        private layout() { }
    }

    public static final class string {
        public static final int vk_migration_button_text = 2132020148;

        private string() { }
    }
}
