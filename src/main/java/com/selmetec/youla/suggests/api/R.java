package com.selmetec.youla.suggests.api;

public final class R {
  private R() {
  }

  public static final class layout {
    public static final int filters_item_search_suggestion;

    static {
      filters_item_search_suggestion = 2131624200;
    }

    private layout() {
    }
  }

  public static final class id {
    public static final int description_tv;

    public static final int root_view = 2131429739;

    public static final int suggest_iv;

    public static final int title_tv;

    static {
      description_tv = 2131428122;
      suggest_iv = 2131430081;
      title_tv = 2131430216;
    }

    private id() {
    }
  }
}
