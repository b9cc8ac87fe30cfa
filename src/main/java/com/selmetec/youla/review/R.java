package com.selmetec.youla.review;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_star_grey = 2131231557;

    public static final int ic_star_with_frame = 2131231559;

    public static final int star_list_24 = 2131232106;

    private drawable() {}
  }

  public static final class id {
    public static final int avatar_iv = 2131427590;

    public static final int input_edc = 2131428765;

    public static final int name_tc = 2131429124;

    public static final int ratings_rv = 2131429634;

    public static final int scroll_vg = 2131429791;

    public static final int send_bc = 2131429855;

    public static final int skip_review = 2131429920;

    public static final int star_rb = 2131429979;

    public static final int title_tc = 2131430211;

    public static final int toolbar_view = 2131430240;

    private id() {}
  }

  public static final class layout {
    public static final int review_fragment_review = 2131624690;

    public static final int review_item_rating = 2131624691;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_skip = 2131755022;

    private menu() {}
  }

  public static final class string {
    public static final int feel_marks = 2132017860;

    public static final int give_review_buyer_hint = 2132017984;

    public static final int give_review_customer_hint = 2132017985;

    public static final int give_review_master_hint = 2132017986;

    public static final int give_review_seller_hint = 2132017987;

    public static final int rate = 2132018716;

    public static final int rate_please = 2132018720;

    public static final int skip_review = 2132018945;

    private string() {}
  }
}
