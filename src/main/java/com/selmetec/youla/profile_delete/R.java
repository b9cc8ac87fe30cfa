package com.selmetec.youla.profile_delete;

public final class R {
  private R() { }

  public static final class string {
    public static final int profile_delete_phone_confirm = 2132018668;

    public static final int profile_delete_phone_error_subtitle = 2132018669;

    public static final int profile_delete_phone_error_title = 2132018670;

    public static final int profile_delete_phone_success = 2132018671;

    public static final int profile_delete_reason_duplicate_profile = 2132018673;

    public static final int profile_delete_reason_hack = 2132018674;

    public static final int profile_delete_reason_not_user = 2132018675;

    public static final int profile_delete_reason_other = 2132018676;

    public static final int profile_delete_reason_phone_changed = 2132018677;

    public static final int profile_delete_reason_scam = 2132018678;

    public static final int profile_delete_reason_spam = 2132018679;

    public static final int profile_delete_reason_title = 2132018680;

    public static final int profile_delete_warning_bp1 = 2132018681;

    public static final int profile_delete_warning_bp2 = 2132018682;

    public static final int profile_delete_warning_bp3 = 2132018683;

    public static final int profile_delete_warning_card_subtitle = 2132018684;

    public static final int profile_delete_warning_card_title = 2132018685;

    public static final int profile_delete_warning_confirm = 2132018686;

    public static final int profile_delete_warning_contact_support = 2132018687;

    public static final int profile_delete_warning_subtitle = 2132018688;

    public static final int profile_delete_warning_title = 2132018689;

    public static final int profile_delete_profile_item_text = 2132018672;

    private string() { }
  }
}
