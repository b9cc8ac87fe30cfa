package com.selmetec.youla.additional_services;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_autorespond_24_color = 2131231277;

    public static final int ic_briefcase_24_color = 2131231293;

    public static final int ic_wallet_24_color = 2131231598;

    private drawable() {
    }
  }

  public static final class id {
    public static final int divider_view = 2131428181;

    public static final int recycler_view = 2131429650;

    public static final int toolbar = 2131430227;

    private id() {
    }
  }

  public static final class layout {
    public static final int additional_services_fragment = 2131624030;

    public static final int item_additional_service = 2131624306;

    private layout() {
    }
  }

  public static final class string {
    public static final int additional_services_title = 2132017229;

    public static final int auto_answers_title = 2132017394;

    public static final int tariff_title = 2132019220;

    public static final int user_store_title = 2132019299;

    public static final int wallet_title = 2132020776;

    private string() {
    }
  }
}
