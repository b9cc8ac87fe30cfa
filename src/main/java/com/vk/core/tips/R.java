package com.vk.core.tips;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int vk_tip_background = 2131100831;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fl_custom_tip_container_padding_bottom = 2131165474;
        public static final int fl_custom_tip_container_padding_top = 2131165475;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int vk_bg_tip_no_tail_bottom = 2131232291;
        public static final int vk_bg_tip_no_tail_center = 2131232292;
        public static final int vk_bg_tip_no_tail_top = 2131232293;
        public static final int vk_bg_tip_tail_bottom_center = 2131232294;
        public static final int vk_bg_tip_tail_left = 2131232295;
        public static final int vk_bg_tip_tail_left_center = 2131232296;
        public static final int vk_bg_tip_tail_right = 2131232297;
        public static final int vk_bg_tip_tail_right_center = 2131232298;
        public static final int vk_bg_tip_tail_right_compact = 2131232299;
        public static final int vk_bg_tip_tail_top_center = 2131232300;
        public static final int vk_bg_tip_tail_top_center_compact = 2131232301;

        private drawable() {
        }
    }

    public static final class id {
        public static final int anchor = 2131427508;
        public static final int bg = 2131427639;
        public static final int description = 2131428111;
        public static final int fl_custom_tip_container = 2131428555;
        public static final int outside_container = 2131429296;
        public static final int text_container = 2131430152;
        public static final int title = 2131430187;

        private id() {
        }
    }

    public static final class layout {
        public static final int vk_tip_bubble = 2131625086;
        public static final int vk_tip_container = 2131625087;
        public static final int vk_tip_container_view = 2131625088;

        private layout() {
        }
    }

    public static final class style {
        public static final int VkTooltipDefaultDialogStyle = 2132083949;
        public static final int VkTooltipFitWindowDialogStyle = 2132083950;
        public static final int VkTooltipFullScreenDialog = 2132083951;

        private style() {
        }
    }
}
