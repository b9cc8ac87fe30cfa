package com.selmetec.youla.favorites.impl;

public final class R {
  private R() {}

  public static final class layout {
    public static final int favorites_fragment_favorites = 2131624158;

    private layout() {}
  }

  public static final class string {
    public static final int favorites_empty_description = 2132017852;

    public static final int favorites_is_empty = 2132017853;

    private string() {}
  }

  public static final class id {
    public static final int y_recycler_view = 2131430700;

    private id() {}
  }
}
