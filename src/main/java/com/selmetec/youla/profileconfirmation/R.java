package com.selmetec.youla.profileconfirmation;

public final class R {
  private R() {}

  public static final class animator {
    public static final int circle_indicator_alpha = 2130837515;

    private animator() {}
  }

  public static final class attr {
    public static final int viv_closeable = 2130970252;

    public static final int viv_show_full_form = 2130970253;

    private attr() {}
  }

  public static final class drawable {
    public static final int ic_not_verified_24 = 2131231483;

    public static final int ic_verified_24 = 2131231583;

    public static final int ic_vk_16 = 2131231590;

    public static final int pic_safe_links = 2131231845;

    public static final int pic_security = 2131231848;

    public static final int pic_social_check = 2131231851;

    public static final int pic_verified_128 = 2131231884;

    public static final int pic_verified_144 = 2131231885;

    public static final int pic_verified_236_204 = 2131231886;

    public static final int pic_youla_vk = 2131231892;

    private drawable() {}
  }

  public static final class id {
    public static final int additional_description_tc = 2131427480;

    public static final int bounds = 2131427729;

    public static final int circle_indicator = 2131427908;

    public static final int description_tc = 2131428119;

    public static final int icon_iv = 2131428707;

    public static final int image_iv = 2131428726;

    public static final int next_bc = 2131429179;

    public static final int privacy_policy_tc = 2131429505;

    public static final int recycler_view = 2131429650;

    public static final int root = 2131429729;

    public static final int separator = 2131429859;

    public static final int title_tc = 2131430211;

    public static final int title_tv = 2131430216;

    public static final int toolbar = 2131430227;

    public static final int verification_action_btn = 2131430426;

    public static final int verification_small_btn_iv = 2131430429;

    public static final int verification_state_iv = 2131430430;

    public static final int verification_title_tv = 2131430431;

    public static final int verified_tick_iv = 2131430434;

    public static final int view_pager = 2131430451;

    private id() {}
  }

  public static final class layout {
    public static final int activity_profile_confirmation = 2131624015;

    public static final int item_profile_confirmation_welcome_page = 2131624371;

    public static final int item_verification_state = 2131624415;

    public static final int profile_verification_info_layout = 2131624671;

    private layout() {}
  }

  public static final class string {
    public static final int alert_dialog_message = 2132017314;

    public static final int alert_dialog_negative_btn = 2132017315;

    public static final int alert_dialog_positive_btn = 2132017316;

    public static final int alert_dialog_title = 2132017317;

    public static final int link_vk_id_btn = 2132018084;

    public static final int link_vk_id_description = 2132018085;

    public static final int link_vk_id_success = 2132018086;

    public static final int link_vk_id_success_btn = 2132018087;

    public static final int link_vk_id_title = 2132018088;

    public static final int profile_approval_confirmed = 2132018651;

    public static final int profile_badge_description_vk_approved = 2132018652;

    public static final int profile_confirmation_next_btn = 2132018653;

    public static final int profile_confirmation_open_profile_btn = 2132018654;

    public static final int profile_confirmation_profile_verified_face_disabled_desc = 2132018655;

    public static final int profile_confirmation_profile_verified_face_disabled_title = 2132018656;

    public static final int profile_confirmation_verify_privacy_policy = 2132018657;

    public static final int profile_confirmation_verify_privacy_policy_link = 2132018658;

    public static final int profile_confirmation_verify_profile_btn = 2132018659;

    public static final int profile_confirmation_verify_profile_suggestion_face_disabled_desc = 2132018660;

    public static final int profile_confirmation_verify_profile_suggestion_face_disabled_title = 2132018661;

    public static final int profile_confirmation_welcome_desc_1 = 2132018662;

    public static final int profile_confirmation_welcome_desc_2 = 2132018663;

    public static final int profile_confirmation_welcome_desc_3 = 2132018664;

    public static final int profile_confirmation_welcome_title_1 = 2132018665;

    public static final int profile_confirmation_welcome_title_2 = 2132018666;

    public static final int profile_confirmation_welcome_title_3 = 2132018667;

    public static final int profile_get_badge_btn = 2132018690;

    public static final int profile_not_verified = 2132018691;

    public static final int profile_verified = 2132018693;

    public static final int transition_to_vk_id = 2132019264;

    public static final int verification_state_vk_not_verified = 2132019393;

    public static final int vk_approved_with_friends = 2132019422;

    private string() {}
  }

  public static final class styleable {
    public static final int VerificationInfoView_viv_closeable = 0;

    public static final int VerificationInfoView_viv_show_full_form = 1;

    public static final int[] VerificationInfoView = new int[] {
      2130970252,
      2130970253
    };

    private styleable() {}
  }
}
