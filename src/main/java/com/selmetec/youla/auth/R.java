package com.selmetec.youla.auth;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int auth_button_vk_logo = 0x7f08011a;

    public static final int auth_image_placeholder = 0x7f08011b;

    public static final int auth_ok = 0x7f08011c;

    public static final int auth_vk = 0x7f08011d;

    public static final int auth_vk_12 = 0x7f08011e;

    public static final int auth_vk_logo_background = 0x7f08011f;

    public static final int auth_youla = 0x7f080120;

    public static final int pic_youla_logo_24 = 0x7f080491;

    public static final int vk_app_icon_vk_24 = 0x7f0805b3;

    private drawable() {
    }
  }

  public static final class id {
    public static final int accounts_rv = 0x7f0b0046;

    public static final int appbar = 0x7f0b00ce;

    public static final int avatar_iv = 0x7f0b0106;

    public static final int b2b_auth_bc = 0x7f0b010b;

    public static final int by_phone_tv = 0x7f0b01ce;

    public static final int close_iv = 0x7f0b0268;

    public static final int connect_support_tc = 0x7f0b0286;

    public static final int contentWrapper = 0x7f0b02a5;

    public static final int content_container = 0x7f0b02a6;

    public static final int content_layout = 0x7f0b02aa;

    public static final int continue_as_tv = 0x7f0b02b5;

    public static final int description_tc = 0x7f0b0317;

    public static final int description_textView = 0x7f0b0318;

    public static final int divider = 0x7f0b0351;

    public static final int done_textView = 0x7f0b035b;

    public static final int editText = 0x7f0b03c8;

    public static final int email_et = 0x7f0b03d7;

    public static final int help_iv = 0x7f0b0538;

    public static final int inputNumberDescription = 0x7f0b059a;

    public static final int loading = 0x7f0b061e;

    public static final int login_btn = 0x7f0b062c;

    public static final int logo_iv = 0x7f0b063c;

    public static final int motivation_tv = 0x7f0b06ca;

    public static final int name_tv = 0x7f0b0706;

    public static final int ok_iv = 0x7f0b076f;

    public static final int ok_tv = 0x7f0b0770;

    public static final int other_auth_tv = 0x7f0b07ab;

    public static final int other_phone_tv = 0x7f0b07ac;

    public static final int password_et = 0x7f0b07d9;

    public static final int phoneInputField = 0x7f0b080d;

    public static final int phone_title = 0x7f0b0818;

    public static final int phone_title_tc = 0x7f0b0819;

    public static final int phone_tv = 0x7f0b081a;

    public static final int photo_iv = 0x7f0b0835;

    public static final int policy_tv = 0x7f0b0851;

    public static final int root = 0x7f0b0961;

    public static final int send_code_again_textView = 0x7f0b09e1;

    public static final int space_bottom = 0x7f0b0a3a;

    public static final int space_top = 0x7f0b0a3d;

    public static final int sub_title_tv = 0x7f0b0a9f;

    public static final int submit_textView = 0x7f0b0aa5;

    public static final int title_tv = 0x7f0b0b48;

    public static final int toolbar = 0x7f0b0b53;

    public static final int toolbar_separator_v = 0x7f0b0b5a;

    public static final int validity_textView = 0x7f0b0bfc;

    public static final int validity_textView_additional = 0x7f0b0bfd;

    public static final int vk_iv = 0x7f0b0c9a;

    public static final int youla_iv = 0x7f0b0d2f;

    private id() {
    }
  }

  public static final class layout {
    public static final int auth_fragment = 0x7f0e006f;

    public static final int auth_user_item_list = 0x7f0e0070;

    public static final int auth_vk_accounts_bottom_sheet = 0x7f0e0071;

    public static final int auth_vk_accounts_item = 0x7f0e0072;

    public static final int b2b_auth_fragment = 0x7f0e0073;

    public static final int fragment_enter_phone_number = 0x7f0e012c;

    public static final int fragment_submit_phone = 0x7f0e014a;

    private layout() {
    }
  }

  public static final class dimen {
    public static final int auth_list_height = 0x7f07005b;

    public static final int auth_list_height_with_indicator = 0x7f07005c;

    public static final int auth_list_height_without_indicator = 0x7f07005d;

    public static final int auth_max_user_item_width = 0x7f07005e;

    public static final int auth_min_list_padding = 0x7f07005f;

    public static final int auth_other_auth_padding = 0x7f070060;

    public static final int auth_other_auth_padding_with_indicator = 0x7f070061;

    private dimen() {
    }
  }

  public static final class plurals {
    public static final int numbers_count = 0x7f120016;

    public static final int seconds_count = 0x7f12001a;

    private plurals() {
    }
  }

  public static final class style {
    public static final int Theme_Activity_OkAuthActivity = 0x7f1502ad;

    public static final int Theme_Activity_VkClientAuthActivity = 0x7f1502cb;

    private style() {
    }
  }

  public static final class string {
    public static final int auth_by_login_and_password_button = 0x7f1400c1;

    public static final int auth_by_login_and_password_connect_support = 0x7f1400c2;

    public static final int auth_by_login_and_password_description = 0x7f1400c3;

    public static final int auth_by_login_and_password_email_hint = 0x7f1400c4;

    public static final int auth_by_login_and_password_error_hint = 0x7f1400c5;

    public static final int auth_by_login_and_password_password_hint = 0x7f1400c6;

    public static final int auth_by_login_and_password_toolbar = 0x7f1400c7;

    public static final int auth_by_phone = 0x7f1400c8;

    public static final int auth_confirm_agreement_terms = 0x7f1400c9;

    public static final int auth_done = 0x7f1400ca;

    public static final int auth_enter_code = 0x7f1400cb;

    public static final int auth_enter_phone_number = 0x7f1400cc;

    public static final int auth_help = 0x7f1400ce;

    public static final int auth_input_number_description = 0x7f1400d0;

    public static final int auth_libverify_connection_error = 0x7f1400d1;

    public static final int auth_login = 0x7f1400d2;

    public static final int auth_login_by_phone = 0x7f1400d3;

    public static final int auth_login_through = 0x7f1400d4;

    public static final int auth_motivation_bonus_title = 0x7f1400d5;

    public static final int auth_ok_button_title = 0x7f1400d6;

    public static final int auth_other = 0x7f1400d7;

    public static final int auth_other_phone = 0x7f1400d8;

    public static final int auth_permission_consent_button_accept = 0x7f1400d9;

    public static final int auth_permission_consent_button_decline = 0x7f1400da;

    public static final int auth_permission_consent_description = 0x7f1400db;

    public static final int auth_permission_denied_description = 0x7f1400dc;

    public static final int auth_permission_denied_title = 0x7f1400dd;

    public static final int auth_set_phone_number = 0x7f1400de;

    public static final int auth_sms_will_be_sended = 0x7f1400df;

    public static final int auth_submit_number = 0x7f1400e0;

    public static final int auth_user_deleted_description = 0x7f1400e1;

    public static final int auth_user_deleted_title = 0x7f1400e2;

    public static final int auth_vk_bottom_sheet_title = 0x7f1400e3;

    public static final int auth_vk_connect_list_permissions = 0x7f1400e4;

    public static final int auth_vk_connect_terms = 0x7f1400e5;

    public static final int auth_warning = 0x7f1400e6;

    public static final int auth_warning_privacy_terms = 0x7f1400e7;

    public static final int auth_warning_user_terms = 0x7f1400e8;

    public static final int auth_we_will_send_sms = 0x7f1400e9;

    public static final int auth_wrong_sms_code = 0x7f1400ea;

    public static final int libverify_callui_add_description = 0x7f140384;

    public static final int libverify_callui_description = 0x7f140385;

    public static final int libverify_callui_header = 0x7f140386;

    public static final int libverify_callui_placeholder = 0x7f140387;

    public static final int libverify_callui_retry = 0x7f140388;

    public static final int ok_app_id = 0x7f140505;

    public static final int ok_public_key = 0x7f140506;

    public static final int vk_binding_err_default_description = 0x7f140aab;

    public static final int vk_binding_err_default_repeat = 0x7f140aac;

    public static final int vk_binding_err_default_title = 0x7f140aad;

    public static final int vk_binding_err_vk_already_used_description = 0x7f140aae;

    public static final int vk_binding_err_vk_already_used_ok = 0x7f140aaf;

    public static final int vk_binding_err_vk_already_used_title = 0x7f140ab0;

    public static final int vk_binding_err_vk_is_blocked_description = 0x7f140ab1;

    public static final int vk_binding_err_vk_is_blocked_title = 0x7f140ab2;

    private string() {
    }
  }
}
