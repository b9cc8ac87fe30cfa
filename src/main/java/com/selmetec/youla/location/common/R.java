package com.selmetec.youla.location.common;

public final class R {
  private R() { }
  public static final class id {
    public static final int primaryTextView = 2131429501;

    public static final int secondaryTextView = 2131429828;

    private id() { }
  }
  public static final class layout {
    public static final int list_item_address_autocomplete = 2131624442;

    private layout() { }
  }
}
