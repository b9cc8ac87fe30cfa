package com.selmetec.youla.subscriptions.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int carousel_rv = 2131427837;

    public static final int container_wrapper = 2131427998;

    public static final int has_new_results_marker = 2131428645;

    public static final int header_wrapper = 2131428660;

    public static final int horizontal_gl = 2131428679;

    public static final int menu_iv = 2131428997;

    public static final int rating_cnt_tc = 2131429622;

    public static final int rating_rb = 2131429628;

    public static final int subscriptions_group_rv = 2131430061;

    public static final int title_tc = 2131430211;

    public static final int user_photo_iv = 2131430382;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_subscriptions_group_list = 2131624267;

    public static final int subscription_group_header_item = 2131624782;

    public static final int subscription_group_item = 2131624783;

    private layout() {
    }
  }

  public static final class plurals {
    public static final int subscription_group_rating_cnt = 2131886109;

    private plurals() {
    }
  }

  public static final class string {
    public static final int subscriptions_group_show_profile = 2132019093;

    private string() {
    }
  }
}
