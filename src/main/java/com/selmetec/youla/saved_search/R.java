package com.selmetec.youla.saved_search;

/** Application resources id reference or entry.
 * 
 */
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int animation_tooltip_scale_up = 0x7f01000c;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_menu_horizontal_24 = 0x7f0802df;

    public static final int tooltip_tail = 0x7f080599;

    public static final int ic_saved_search_off_notification = 0x7f08031f;

    public static final int ic_saved_search_on_notification = 0x7f080320;

    public static final int pic_empty_search = 0x7f08044c;
  }

  public static final class id {
    private id() {}

    public static final int clickable_area = 0x7f0b025a;

    public static final int description = 0x7f0b030f;

    public static final int has_new_results_marker = 0x7f0b0525;

    public static final int notifications_icon = 0x7f0b074b;

    public static final int notifications_off_descriptions_tc = 0x7f0b074f;

    public static final int notifications_off_enable_divider = 0x7f0b0750;

    public static final int notifications_off_enable_notifications = 0x7f0b0751;

    public static final int notifications_on_at_once_divider = 0x7f0b0752;

    public static final int notifications_on_at_once_iv = 0x7f0b0753;

    public static final int notifications_on_at_once_tc = 0x7f0b0754;

    public static final int notifications_on_daily_divider = 0x7f0b0755;

    public static final int notifications_on_daily_iv = 0x7f0b0756;

    public static final int notifications_on_daily_tc = 0x7f0b0757;

    public static final int notifications_on_descriptions_tc = 0x7f0b0758;

    public static final int notifications_on_none_divider = 0x7f0b0759;

    public static final int notifications_on_none_iv = 0x7f0b075a;

    public static final int notifications_on_none_tc = 0x7f0b075b;

    public static final int notifications_on_primary_bc = 0x7f0b075c;

    public static final int notifications_on_title_tc = 0x7f0b075d;

    public static final int notifications_remove_saved_search_tc = 0x7f0b075e;

    public static final int notifications_title = 0x7f0b075f;

    public static final int recycler_view = 0x7f0b0912;

    public static final int saved_searches_notifications_widget = 0x7f0b098f;

    public static final int saved_searches_rv = 0x7f0b0990;

    public static final int saved_searches_widget_arrow_iv = 0x7f0b0991;

    public static final int saved_searches_widget_description = 0x7f0b0992;

    public static final int saved_searches_widget_info_iv = 0x7f0b0993;

    public static final int saved_searches_widget_title = 0x7f0b0994;

    public static final int setup_notifications_btn = 0x7f0b09f3;

    public static final int title = 0x7f0b0b2b;

    public static final int tooltip_tail_iv = 0x7f0b0b68;

    public static final int tooltip_text_tv = 0x7f0b0b6b;
  }

  public static final class layout {
    private layout() {}

    public static final int fragment_saved_searches = 0x7f0e0141;

    public static final int fragment_saved_searches_favorites_notifications_off = 0x7f0e0142;

    public static final int fragment_saved_searches_favorites_notifications_on = 0x7f0e0143;

    public static final int fragment_saved_searches_search_notifications_off = 0x7f0e0144;

    public static final int fragment_saved_searches_search_notifications_on = 0x7f0e0145;

    public static final int item_saved_searches_notifications_widget = 0x7f0e01c0;

    public static final int saved_search_carousel_item = 0x7f0e0300;

    public static final int view_tooltip = 0x7f0e03b7;
  }

  public static final class string {
    private string() {}

    public static final int preferences_container_searches_tab = 0x7f140596;

    public static final int preferences_container_searches_tab_description = 0x7f140597;

    public static final int remove_search = 0x7f140636;

    public static final int save_search_notifications_favorites_enable_notifications = 0x7f1406a0;

    public static final int save_search_notifications_favorites_remove_search = 0x7f1406a1;

    public static final int save_search_notifications_favorites_title = 0x7f1406a2;

    public static final int save_search_notifications_favorites_toast_saved = 0x7f1406a3;

    public static final int save_search_notifications_off_description_text = 0x7f1406a4;

    public static final int save_search_notifications_off_search_button_text = 0x7f1406a5;

    public static final int save_search_notifications_off_search_title = 0x7f1406a6;

    public static final int save_search_notifications_on_search_title = 0x7f1406a7;

    public static final int save_search_notifications_type_at_once = 0x7f1406a8;

    public static final int save_search_notifications_type_daily = 0x7f1406a9;

    public static final int save_search_notifications_type_none = 0x7f1406aa;

    public static final int save_search_toast_removed = 0x7f1406ab;

    public static final int save_search_toast_saved = 0x7f1406ac;

    public static final int save_search_tooltip_text = 0x7f1406ad;

    public static final int save_searches_notifications_widget_description = 0x7f1406ae;

    public static final int save_searches_notifications_widget_title = 0x7f1406af;

    public static final int saved_searches_empty_description = 0x7f1406b0;

    public static final int saved_searches_is_empty = 0x7f1406b1;

    public static final int turn_on_notifications = 0x7f140844;

    public static final int turning_on_notifications = 0x7f140845;
  }
}
