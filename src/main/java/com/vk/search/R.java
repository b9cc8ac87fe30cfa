package com.vk.search;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int vk_search_spinner_bg = 0x7f080853;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_navigation_shadow = 0x7f0b0178;
        public static final int city_subtitle = 0x7f0b0249;
        public static final int city_title = 0x7f0b024a;
        public static final int iv_close = 0x7f0b05b8;
        public static final int layer_icon = 0x7f0b05d1;
        public static final int ll_bottom_parameters_container = 0x7f0b0617;
        public static final int online = 0x7f0b0778;
        public static final int photo = 0x7f0b0824;
        public static final int rv_search = 0x7f0b0978;
        public static final int search = 0x7f0b09a2;
        public static final int shadow = 0x7f0b09f5;
        public static final int spinner_age_from = 0x7f0b0a45;
        public static final int spinner_age_to = 0x7f0b0a46;
        public static final int spinner_relationships = 0x7f0b0a49;
        public static final int subtitle = 0x7f0b0aae;
        public static final int title = 0x7f0b0b2b;
        public static final int tv_any = 0x7f0b0ba5;
        public static final int tv_apply_params = 0x7f0b0ba6;
        public static final int tv_cities = 0x7f0b0ba7;
        public static final int tv_female = 0x7f0b0bab;
        public static final int tv_gender = 0x7f0b0baf;
        public static final int tv_male = 0x7f0b0bb2;
        public static final int tv_subtitle = 0x7f0b0bb7;
        public static final int verified = 0x7f0b0c20;

        private id() {
        }
    }

    public static final class layout {
        public static final int vk_city_list_item = 0x7f0e0418;
        public static final int vk_discover_search_spinner = 0x7f0e0425;
        public static final int vk_discover_search_spinner_dropdown = 0x7f0e0426;
        public static final int vk_discover_search_spinner_selected = 0x7f0e0427;
        public static final int vk_recover_search = 0x7f0e0463;
        public static final int vk_recover_search_milkshake_view = 0x7f0e0464;
        public static final int vk_restore_search_user_item = 0x7f0e0465;
        public static final int vk_restore_search_user_item_sdk = 0x7f0e0466;
        public static final int vk_search_params_people_no_country = 0x7f0e046e;
        public static final int vk_search_params_people_no_country_vkui = 0x7f0e046f;

        private layout() {
        }
    }

    public static final class string {
        public static final int vk_age_from = 0x7f1408dc;
        public static final int vk_age_to = 0x7f1408dd;
        public static final int vk_discover_search_age = 0x7f140b2a;
        public static final int vk_discover_search_any = 0x7f140b2b;
        public static final int vk_discover_search_choose_a_city = 0x7f140b2c;
        public static final int vk_discover_search_city = 0x7f140b2d;
        public static final int vk_discover_search_empty_list = 0x7f140b2e;
        public static final int vk_discover_search_gender = 0x7f140b2f;
        public static final int vk_discover_search_gender_any = 0x7f140b30;
        public static final int vk_discover_search_gender_female = 0x7f140b31;
        public static final int vk_discover_search_gender_male = 0x7f140b32;
        public static final int vk_discover_search_group_sort_type_members = 0x7f140b33;
        public static final int vk_discover_search_group_sort_type_popularity = 0x7f140b34;
        public static final int vk_discover_search_group_sort_type_relevant = 0x7f140b35;
        public static final int vk_discover_search_group_type_any = 0x7f140b36;
        public static final int vk_discover_search_group_type_event = 0x7f140b37;
        public static final int vk_discover_search_group_type_group = 0x7f140b38;
        public static final int vk_discover_search_group_type_page = 0x7f140b39;
        public static final int vk_discover_search_only_future_disabled = 0x7f140b3a;
        public static final int vk_discover_search_parameters = 0x7f140b3b;
        public static final int vk_discover_search_params_clear = 0x7f140b3c;
        public static final int vk_discover_search_params_title = 0x7f140b3d;
        public static final int vk_discover_search_relationships = 0x7f140b3e;
        public static final int vk_discover_search_safe_search_disabled = 0x7f140b3f;
        public static final int vk_discover_search_show_result = 0x7f140b40;
        public static final int vk_from = 0x7f140b57;
        public static final int vk_not_specified = 0x7f140bfb;
        public static final int vk_relation_activelySearching = 0x7f140cf1;
        public static final int vk_relation_civilUnion = 0x7f140cf2;
        public static final int vk_relation_civilUnion_p = 0x7f140cf3;
        public static final int vk_relation_complicated = 0x7f140cf4;
        public static final int vk_relation_complicated_p = 0x7f140cf5;
        public static final int vk_relation_engaged_f = 0x7f140cf6;
        public static final int vk_relation_engaged_f_p = 0x7f140cf7;
        public static final int vk_relation_engaged_m = 0x7f140cf8;
        public static final int vk_relation_engaged_m_p = 0x7f140cf9;
        public static final int vk_relation_inLove_f = 0x7f140cfa;
        public static final int vk_relation_inLove_f_p = 0x7f140cfb;
        public static final int vk_relation_inLove_m = 0x7f140cfc;
        public static final int vk_relation_inLove_m_p = 0x7f140cfd;
        public static final int vk_relation_married_f = 0x7f140cfe;
        public static final int vk_relation_married_f_p = 0x7f140cff;
        public static final int vk_relation_married_m = 0x7f140d00;
        public static final int vk_relation_married_m_p = 0x7f140d01;
        public static final int vk_relation_none = 0x7f140d02;
        public static final int vk_relation_relationship_f = 0x7f140d03;
        public static final int vk_relation_relationship_f_p = 0x7f140d04;
        public static final int vk_relation_relationship_m = 0x7f140d05;
        public static final int vk_relation_relationship_m_p = 0x7f140d06;
        public static final int vk_relation_single_f = 0x7f140d07;
        public static final int vk_relation_single_m = 0x7f140d08;
        public static final int vk_talkback_ic_search_params = 0x7f140d80;
        public static final int vk_to = 0x7f140d82;

        private string() {
        }
    }
}
