package com.selmetec.youla.limits;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int limits_list_padding_top = 2131165512;

    public static final int limits_tariff_popup_max_width = 2131165513;

    public static final int limits_tariff_popup_offset_y = 2131165514;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_briefcase_24 = 2131231292;

    public static final int ic_fast_24 = 2131231379;

    public static final int ic_item_1time_24_color = 2131231419;

    public static final int pic_single_96 = 2131231850;

    public static final int pic_tariff_96 = 2131231865;

    public static final int shape_circle_pumpkin = 2131231999;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_footer_bc = 2131427427;

    public static final int app_bar = 2131427529;

    public static final int badge_tv = 2131427614;

    public static final int checked_iv = 2131427897;

    public static final int container = 2131427990;

    public static final int description_tc = 2131428119;

    public static final int first_separator_view = 2131428539;

    public static final int icon_view = 2131428715;

    public static final int limit_iv = 2131428860;

    public static final int message_tc = 2131429004;

    public static final int message_tv = 2131429006;

    public static final int more_tc = 2131429063;

    public static final int more_tv = 2131429064;

    public static final int offer_tc = 2131429226;

    public static final int old_price_tc = 2131429234;

    public static final int old_price_tv = 2131429235;

    public static final int pin_iv = 2131429447;

    public static final int price_tc = 2131429493;

    public static final int price_tv = 2131429499;

    public static final int product_image_iv = 2131429522;

    public static final int recycler_view = 2131429650;

    public static final int status_iv = 2131430015;

    public static final int status_tv = 2131430019;

    public static final int subtitle_tc = 2131430071;

    public static final int title_tc = 2131430211;

    public static final int title_tv = 2131430216;

    public static final int toolbar = 2131430227;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_limits = 2131623997;

    public static final int fragment_limits_list = 2131624242;

    public static final int limits_item_check = 2131624426;

    public static final int limits_item_header = 2131624427;

    public static final int limits_item_multi_offer = 2131624428;

    public static final int limits_item_product_preview = 2131624429;

    public static final int limits_item_single = 2131624430;

    public static final int limits_item_single_block = 2131624431;

    public static final int limits_item_tariff = 2131624432;

    public static final int limits_item_tariff_block = 2131624433;

    public static final int limits_item_tariff_bundle = 2131624434;

    public static final int limits_item_tariff_bundle_row = 2131624435;

    public static final int limits_item_tariff_popup = 2131624436;

    public static final int limits_item_tariff_row = 2131624437;

    public static final int limits_item_tariff_row_more = 2131624438;

    public static final int limits_item_text_divider = 2131624439;

    private layout() {
    }
  }

  public static final class plurals {
    public static final int limits_more_then_feature = 2131886097;

    private plurals() {
    }
  }

  public static final class string {
    public static final int limits_activity_new_design_title = 2132018071;

    public static final int limits_activity_title = 2132018072;

    public static final int limits_all_features_tariff = 2132018073;

    public static final int limits_create_tariff_call_me_message = 2132018074;

    public static final int limits_create_tariff_call_me_title = 2132018075;

    public static final int limits_other_variants = 2132018076;

    public static final int limits_update_tariff_call_me_message = 2132018077;

    public static final int limits_update_tariff_call_me_title = 2132018078;

    public static final int limits_waiting_payment_message = 2132018079;

    public static final int limits_waiting_payment_title = 2132018080;

    private string() {
    }
  }
}
