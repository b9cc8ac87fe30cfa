package com.selmetec.youla.features.tariff;

public final class R {
  private R() {}

  public static final class color {
    public static final int tariff_plan_feature_selector_icon_hint_on_icon_accent=0x7f0603d5;
    public static final int sc_text_colors=0x7f0603ba;
    public static final int tariff_plan_selector_tab=0x7f0603d6;

    private color() {}
  }

  public static final class dimen {
    public static final int tariff_action_btn_margin_top=0x7f0703fc;
    public static final int tariff_default_padding=0x7f0703fd;
    public static final int tariff_edit_btn_translation_y=0x7f0703fe;
    public static final int tariff_list_bottom_padding_with_gradient=0x7f0703ff;
    public static final int tariff_migration_banner_margin_end=0x7f070400;
    public static final int tariff_plan_availability_icon_container_size=0x7f070401;
    public static final int tariff_plan_availability_icon_size=0x7f070402;
    public static final int tariff_plan_availability_margin=0x7f070403;
    public static final int tariff_preview_cost_margin_top=0x7f070404;
    public static final int tariff_preview_parameters_margin_bottom=0x7f070405;
    public static final int tariff_preview_parameters_margin_side=0x7f070406;
    public static final int tariff_preview_parameters_margin_top=0x7f070407;
    public static final int tariff_row_default_horizontal_padding_end=0x7f070408;
    public static final int tariff_row_default_horizontal_padding_start=0x7f070409;
    public static final int tariff_row_default_vertical_padding_bottom=0x7f07040a;
    public static final int tariff_row_default_vertical_padding_top=0x7f07040b;
    public static final int tariff_row_features_top_padding=0x7f07040c;
    public static final int tariff_row_small_padding=0x7f07040d;
    public static final int tariff_start_padding_large=0x7f07040e;
    public static final int tariff_zero_dimen=0x7f07040f;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_add_circle_24=0x7f080220;
    public static final int ic_info=0x7f0802b6;
    public static final int pic_tariff_trial=0x7f080489;
    public static final int ripple_left_8_accent=0x7f0804b5;
    public static final int ripple_left_8_accent_stroke=0x7f0804b6;
    public static final int ripple_right_8_accent=0x7f0804dd;
    public static final int ripple_right_8_accent_stroke=0x7f0804de;
    public static final int rounded_left_8_accent=0x7f0804e6;
    public static final int rounded_left_8_accent_stroke=0x7f0804e7;
    public static final int rounded_right_8_accent=0x7f0804e8;
    public static final int rounded_right_8_accent_stroke=0x7f0804e9;
    public static final int selector_sc_8_accent_end=0x7f0804f4;
    public static final int selector_sc_8_accent_start=0x7f0804f5;
    public static final int tariff_banner_rounded_8_gradient_background=0x7f080589;
    public static final int tariff_banner_shape_tr_8_gradient_misty_rose_to_magnolia=0x7f08058a;
    public static final int tariff_pic_badge_new=0x7f08058c;
    public static final int tariff_plan_ripple_r_16_white_stroke_1_ui_stroke_stroke_2_accent=0x7f08058d;
    public static final int tariff_plan_selector_oval_r_20_icon_accent_on_icon_hint=0x7f08058e;
    public static final int tariff_shape_r4_accent=0x7f080591;

    private drawable() {}
  }

  public static final class id {
    public static final int about_tc=0x7f0b0017;
    public static final int action_bc=0x7f0b0057;
    public static final int action_btn=0x7f0b0059;
    public static final int action_btn_gradient_view=0x7f0b005a;
    public static final int action_fbc=0x7f0b0062;
    public static final int active_iv=0x7f0b0078;
    public static final int app_bar=0x7f0b00c9;
    public static final int arrow_next_iv=0x7f0b00dd;
    public static final int availability_rv=0x7f0b0100;
    public static final int background_v=0x7f0b0112;
    public static final int badge_tc=0x7f0b011b;
    public static final int bc=0x7f0b0131;
    public static final int bottom_hint_tc=0x7f0b0174;
    public static final int bottom_view=0x7f0b018b;
    public static final int check_rv=0x7f0b0231;
    public static final int container=0x7f0b0296;
    public static final int deffer_iv=0x7f0b02ed;
    public static final int description_tc=0x7f0b0317;
    public static final int description_text_view=0x7f0b0319;
    public static final int description_tv=0x7f0b031a;
    public static final int detailed_tc=0x7f0b0328;
    public static final int edit_btn_gradient_view=0x7f0b03ca;
    public static final int edit_tariff_btn=0x7f0b03cd;
    public static final int features_rv=0x7f0b048e;
    public static final int first_separator_view=0x7f0b04bb;
    public static final int flexbox=0x7f0b04d1;
    public static final int header_background_view=0x7f0b0529;
    public static final int icon_image_view=0x7f0b0562;
    public static final int icon_iv=0x7f0b0563;
    public static final int icon_support_iv=0x7f0b0568;
    public static final int image_iv=0x7f0b0576;
    public static final int image_view=0x7f0b0579;
    public static final int indicator_tc=0x7f0b058b;
    public static final int logo_iv=0x7f0b063c;
    public static final int next_time_rb=0x7f0b073c;
    public static final int now_rb=0x7f0b0762;
    public static final int old_price_tc=0x7f0b0772;
    public static final int options_container=0x7f0b079f;
    public static final int pager=0x7f0b07c6;
    public static final int pages_rv=0x7f0b07c7;
    public static final int plan_name_tc=0x7f0b084d;
    public static final int plans_rv=0x7f0b084e;
    public static final int price_tc=0x7f0b0875;
    public static final int price_tv=0x7f0b087b;
    public static final int radio_btn=0x7f0b08e7;
    public static final int recycler_view=0x7f0b0912;
    public static final int row_view=0x7f0b0973;
    public static final int search_et=0x7f0b09ab;
    public static final int select_image_view=0x7f0b09cc;
    public static final int selector_tariff_rg=0x7f0b09dd;
    public static final int separator_v=0x7f0b09e5;
    public static final int status_tv=0x7f0b0a83;
    public static final int subtitle_tv=0x7f0b0ab9;
    public static final int switch_cmpt=0x7f0b0acd;
    public static final int tabs=0x7f0b0ada;
    public static final int tariff_info_tc=0x7f0b0af4;
    public static final int tariff_pack_header_tv=0x7f0b0af6;
    public static final int tariff_pack_iv=0x7f0b0af7;
    public static final int tariff_pack_status_tv=0x7f0b0af8;
    public static final int text_tc=0x7f0b0b12;
    public static final int text_view=0x7f0b0b14;
    public static final int title_offert_tv=0x7f0b0b3d;
    public static final int title_tc=0x7f0b0b43;
    public static final int title_tv=0x7f0b0b48;
    public static final int toggle_bc=0x7f0b0b51;
    public static final int toggle_tc=0x7f0b0b52;
    public static final int toolbar=0x7f0b0b53;
    public static final int toolbar_view=0x7f0b0b60;
    public static final int value_tv=0x7f0b0c09;
    public static final int bottom_background_v=0x7f0b0169;
    public static final int bubble_view=0x7f0b01a1;
    public static final int divider_v=0x7f0b0354;
    public static final int divider_view=0x7f0b0355;
    public static final int header=0x7f0b0526;
    public static final int page_rv=0x7f0b07c5;
    public static final int title_offer_tv=0x7f0b0b3c;
    public static final int separator_view=0x7f0b09e6;
    public static final int show_menu=0x7f0b0a0f;

    private id() {}
  }

  public static final class layout {
    public static final int item_tariff_divider=0x7f0e01c4;
    public static final int item_tariff_feature_including_plan=0x7f0e01c5;
    public static final int item_tariff_feature_including_plans=0x7f0e01c6;
    public static final int item_tariff_flexbox=0x7f0e01c7;
    public static final int item_tariff_flexbox_item=0x7f0e01c8;
    public static final int item_tariff_header_for_block=0x7f0e01c9;
    public static final int item_tariff_info_block=0x7f0e01ca;
    public static final int item_tariff_message=0x7f0e01cb;
    public static final int item_tariff_multi_offert=0x7f0e01cc;
    public static final int item_tariff_offert=0x7f0e01cd;
    public static final int item_tariff_paid_option_item=0x7f0e01ce;
    public static final int item_tariff_radio_item=0x7f0e01cf;
    public static final int item_tariff_segment_control=0x7f0e01d0;
    public static final int item_tariff_switch_block_item=0x7f0e01d1;
    public static final int item_tariff_switch_options_block_item=0x7f0e01d2;
    public static final int item_tariff_text_divider=0x7f0e01d3;
    public static final int item_tariff_title_group=0x7f0e01d4;
    public static final int tariff_activity=0x7f0e0356;
    public static final int tariff_addition_check_fragment=0x7f0e0357;
    public static final int tariff_bottom_sheet_actions=0x7f0e0358;
    public static final int tariff_fragment_categories=0x7f0e0359;
    public static final int tariff_fragment_deployment=0x7f0e035a;
    public static final int tariff_fragment_deployment_amount=0x7f0e035b;
    public static final int tariff_fragment_features=0x7f0e035c;
    public static final int tariff_fragment_geo=0x7f0e035d;
    public static final int tariff_fragment_package_settings=0x7f0e035e;
    public static final int tariff_fragment_plans_list=0x7f0e035f;
    public static final int tariff_fragment_tariff_info=0x7f0e0360;
    public static final int tariff_hint_add_package=0x7f0e0361;
    public static final int tariff_hint_vas=0x7f0e0362;
    public static final int tariff_item_action=0x7f0e0363;
    public static final int tariff_item_banner_buttons=0x7f0e0364;
    public static final int tariff_item_banner_feature_about=0x7f0e0365;
    public static final int tariff_item_banner_feature_description=0x7f0e0366;
    public static final int tariff_item_banner_feature_image=0x7f0e0367;
    public static final int tariff_item_banner_feature_title=0x7f0e0368;
    public static final int tariff_item_btn_action=0x7f0e0369;
    public static final int tariff_item_categories=0x7f0e036a;
    public static final int tariff_item_deployment_amount_footer=0x7f0e036b;
    public static final int tariff_item_deployment_amount_header=0x7f0e036c;
    public static final int tariff_item_deployment_amount_text=0x7f0e036d;
    public static final int tariff_item_deployment_header=0x7f0e036e;
    public static final int tariff_item_deployment_text=0x7f0e036f;
    public static final int tariff_item_feature_row=0x7f0e0370;
    public static final int tariff_item_feature_row_divider=0x7f0e0371;
    public static final int tariff_item_geo=0x7f0e0372;
    public static final int tariff_item_migration_banner_header=0x7f0e0373;
    public static final int tariff_item_pack_list=0x7f0e0374;
    public static final int tariff_item_pack_row=0x7f0e0375;
    public static final int tariff_item_plan=0x7f0e0376;
    public static final int tariff_item_plans_title=0x7f0e0377;
    public static final int tariff_item_tariff_page=0x7f0e0378;
    public static final int tariff_list_fragment=0x7f0e0379;
    public static final int tariff_plan_item_feature=0x7f0e037a;
    public static final int tariff_plan_item_feature_available=0x7f0e037b;
    public static final int tariff_plan_item_feature_count=0x7f0e037c;
    public static final int tariff_plan_item_feature_infinity=0x7f0e037d;
    public static final int tariff_plan_item_feature_none=0x7f0e037e;
    public static final int tariff_plan_item_offer=0x7f0e037f;
    public static final int tariff_plan_tab_custom_view=0x7f0e0380;

    private layout() {}
  }

  public static final class menu {
    public static final int tariff_menu=0x7f100016;

    private menu() {}
  }

  public static final class plurals {
    public static final int tariff_limit_context=0x7f12001e;

    private plurals() {}
  }

  public static final class string {
    public static final int tariff_action_active_b2b_btn_pay_title=0x7f1407b2;
    public static final int tariff_action_btn_not_enough_payment_type_title=0x7f1407b3;
    public static final int tariff_action_btn_pay_title=0x7f1407b4;
    public static final int tariff_action_btn_resume_title=0x7f1407b5;
    public static final int tariff_actions_cancel_subscription=0x7f1407b6;
    public static final int tariff_actions_cancel_tariff=0x7f1407b7;
    public static final int tariff_actions_delete=0x7f1407b8;
    public static final int tariff_actions_discard=0x7f1407b9;
    public static final int tariff_actions_title=0x7f1407ba;
    public static final int tariff_add_package=0x7f1407bb;
    public static final int tariff_addition_list_full=0x7f1407bc;
    public static final int tariff_addition_offert=0x7f1407bd;
    public static final int tariff_addition_offert_rules=0x7f1407be;
    public static final int tariff_addition_services=0x7f1407bf;
    public static final int tariff_all_cost=0x7f1407c0;
    public static final int tariff_b2b_prolong_title=0x7f1407c1;
    public static final int tariff_banner_detail_fallback_text=0x7f1407c2;
    public static final int tariff_banner_not_interested_text=0x7f1407c3;
    public static final int tariff_btn_edit_text=0x7f1407c4;
    public static final int tariff_cancel_paid_feature_cancel=0x7f1407c5;
    public static final int tariff_cancel_paid_feature_ok=0x7f1407c6;
    public static final int tariff_change_paid_option_title=0x7f1407c7;
    public static final int tariff_change_status=0x7f1407c9;
    public static final int tariff_check_title=0x7f1407ca;
    public static final int tariff_confirm_cancel_action=0x7f1407cb;
    public static final int tariff_confirm_cancel_message=0x7f1407cc;
    public static final int tariff_confirm_cancel_title=0x7f1407cd;
    public static final int tariff_confirm_delete_action=0x7f1407ce;
    public static final int tariff_confirm_delete_benefits_inactive_message=0x7f1407cf;
    public static final int tariff_confirm_delete_benefits_message=0x7f1407d0;
    public static final int tariff_confirm_delete_benefits_title=0x7f1407d1;
    public static final int tariff_confirm_delete_trial_benefits_message=0x7f1407d2;
    public static final int tariff_confirm_delete_trial_benefits_title=0x7f1407d3;
    public static final int tariff_cost_benefit=0x7f1407d4;
    public static final int tariff_cost_message=0x7f1407d5;
    public static final int tariff_cost_next_payment_title=0x7f1407d6;
    public static final int tariff_cost_title=0x7f1407d7;
    public static final int tariff_deffer_update_btn=0x7f1407d8;
    public static final int tariff_deffer_update_date_title=0x7f1407d9;
    public static final int tariff_deffer_update_price_title=0x7f1407da;
    public static final int tariff_expired_date_title=0x7f1407db;
    public static final int tariff_expired_next_date_title=0x7f1407dc;
    public static final int tariff_feature_option_selected_button_text=0x7f1407dd;
    public static final int tariff_feature_option_unselected_button_text=0x7f1407de;
    public static final int tariff_feature_selected_button_text=0x7f1407df;
    public static final int tariff_feature_unselected_button_text=0x7f1407e0;
    public static final int tariff_features=0x7f1407e1;
    public static final int tariff_features_title=0x7f1407e2;
    public static final int tariff_fragment_categories_title=0x7f1407e3;
    public static final int tariff_fragment_geo_title=0x7f1407e4;
    public static final int tariff_fragment_package_settings_category=0x7f1407e5;
    public static final int tariff_fragment_package_settings_edit=0x7f1407e6;
    public static final int tariff_fragment_package_settings_few=0x7f1407e7;
    public static final int tariff_fragment_package_settings_geo_type=0x7f1407e8;
    public static final int tariff_fragment_package_settings_one=0x7f1407e9;
    public static final int tariff_fragment_tariff_settings=0x7f1407ea;
    public static final int tariff_from=0x7f1407eb;
    public static final int tariff_geo_search_hint=0x7f1407ec;
    public static final int tariff_hint_add_package=0x7f1407ed;
    public static final int tariff_hint_vas=0x7f1407ee;
    public static final int tariff_info_title=0x7f1407ef;
    public static final int tariff_information_about_cost=0x7f1407f0;
    public static final int tariff_information_tariff=0x7f1407f1;
    public static final int tariff_menu_more=0x7f1407f2;
    public static final int tariff_migration_banner_remind_later=0x7f1407f3;
    public static final int tariff_migration_banner_tariff_info=0x7f1407f4;
    public static final int tariff_migration_edit_full_tariff=0x7f1407f5;
    public static final int tariff_migration_success_edit=0x7f1407f6;
    public static final int tariff_new_rules_from=0x7f1407f7;
    public static final int tariff_not_trial_only=0x7f1407f8;
    public static final int tariff_now=0x7f1407f9;
    public static final int tariff_offert=0x7f1407fa;
    public static final int tariff_offert_rules=0x7f1407fb;
    public static final int tariff_onboarding_create_tariff=0x7f1407fc;
    public static final int tariff_onboarding_feature_title=0x7f1407fd;
    public static final int tariff_package_addition_services=0x7f1407fe;
    public static final int tariff_package_cost=0x7f1407ff;
    public static final int tariff_packages_title=0x7f140800;
    public static final int tariff_page_tariff_title=0x7f140801;
    public static final int tariff_pay_call_me_title=0x7f140803;
    public static final int tariff_pay_immediately=0x7f140804;
    public static final int tariff_payment_method_title=0x7f140805;
    public static final int tariff_personal_discount=0x7f140806;
    public static final int tariff_plans_call_manager_popup_description=0x7f140807;
    public static final int tariff_plans_list_title=0x7f140808;
    public static final int tariff_popup_close_button=0x7f140809;
    public static final int tariff_product_addition_offer=0x7f14080a;
    public static final int tariff_restore_benefit=0x7f14080b;
    public static final int tariff_select_payment_method_message=0x7f14080c;
    public static final int tariff_status_title=0x7f14080d;
    public static final int tariff_success_save_tariff_message=0x7f14080e;
    public static final int tariff_success_save_tariff_title=0x7f14080f;
    public static final int tariff_success_update_tariff_message=0x7f140810;
    public static final int tariff_success_update_tariff_payment_type_message=0x7f140811;
    public static final int tariff_success_update_tariff_payment_type_title=0x7f140812;
    public static final int tariff_success_update_tariff_title=0x7f140813;
    public static final int tariff_trial_select_card_button=0x7f140816;
    public static final int tariff_update_app_description=0x7f140817;
    public static final int tariff_update_app_title=0x7f140818;
    public static final int tariff_update_call_me_title=0x7f140819;
    public static final int tariff_used_from=0x7f14081a;

    private string() {}
  }
}
