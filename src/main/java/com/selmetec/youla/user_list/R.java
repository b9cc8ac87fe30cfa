package com.selmetec.youla.user_list;

public final class R {
  private R() { }

  public static final class string {
    public static final int black_list = 2132017411;

    public static final int black_list_is_empty = 2132017412;

    public static final int black_list_is_empty_description = 2132017413;

    public static final int black_list_open_account = 2132017414;

    public static final int black_list_unblock = 2132017415;

    public static final int black_list_unblock_user = 2132017416;

    public static final int black_list_user_can_write_and_call_you = 2132017417;

    public static final int black_list_user_is_blocked = 2132017418;

    public static final int followers = 2132017941;

    public static final int followings = 2132017942;

    public static final int no_followers = 2132018392;

    public static final int no_followers_description = 2132018393;

    public static final int no_followers_description_other = 2132018394;

    public static final int no_followings = 2132018395;

    public static final int no_followings_description = 2132018396;

    public static final int no_followings_description_other = 2132018397;

    private string() { }
  }
}
