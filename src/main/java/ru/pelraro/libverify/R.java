package ru.pelraro.libverify;

public final class R {
  private R() {}

  public static final class array {
    public static final int libverify_block_notification_names = 2130903048;
    public static final int libverify_block_notification_values = 2130903049;
    private array() {}
  }

  public static final class bool {
    public static final int libverify_is_tablet = 2131034122;
    private bool() {}
  }

  public static final class color {
    public static final int libverify_secondary_icon_color = 2131099919;
    public static final int libverify_settings_color = 2131099920;
    private color() {}
  }

  public static final class dimen {
    public static final int libverify_activity_horizontal_margin = 2131165499;
    public static final int libverify_activity_sms_dialogs_margin_left = 2131165500;
    public static final int libverify_activity_sms_dialogs_margin_right = 2131165501;
    public static final int libverify_activity_sms_messages_margin_left = 2131165502;
    public static final int libverify_activity_sms_messages_margin_right = 2131165503;
    public static final int libverify_activity_vertical_margin = 2131165504;
    public static final int libverify_dialog_margin_top = 2131165505;
    public static final int libverify_message_bubble_margin_left = 2131165506;
    public static final int libverify_message_bubble_margin_top = 2131165507;
    public static final int libverify_message_image_margin_top = 2131165508;
    public static final int libverify_message_text_margin_left = 2131165509;
    public static final int libverify_message_text_margin_top = 2131165510;
    public static final int libverify_message_time_margin_left = 2131165511;
    private dimen() {}
  }

  public static final class drawable {
    public static final int libverify_ic_account_circle_white = 2131231648;
    public static final int libverify_ic_delete_white = 2131231649;
    public static final int libverify_ic_sms_white = 2131231650;
    public static final int logo_default_messenger = 2131231654;
    public static final int logo_telegram = 2131231655;
    public static final int logo_viber = 2131231656;
    public static final int logo_vk = 2131231657;
    public static final int logo_whatsapp = 2131231659;
    public static final int sms_background = 2131232099;
    private drawable() {}
  }

  public static final class id {
    public static final int activity_listview = 2131427450;
    public static final int fragment_container = 2131428589;
    public static final int history_clear = 2131428673;
    public static final int image = 2131428721;
    public static final int lastText = 2131428810;
    public static final int lastTime = 2131428811;
    public static final int listview = 2131428885;
    public static final int name = 2131429118;
    public static final int root_view = 2131429739;
    public static final int sms_notification = 2131429925;
    public static final int text = 2131430140;
    public static final int textArea = 2131430142;
    public static final int time = 2131430182;
    public static final int toolbar = 2131430227;
    private id() {}
  }

  public static final class integer {
    public static final int libverify_fetcher_job_id = 2131492889;
    public static final int libverify_gcm_process_job_id = 2131492890;
    public static final int libverify_network_check_job_id = 2131492891;
    public static final int libverify_settings_job_id = 2131492892;
    public static final int libverify_sms_call_job_id = 2131492893;
    public static final int libverify_sms_retriever_job_id = 2131492894;
    public static final int libverify_verification_job_id = 2131492895;
    private integer() {}
  }

  public static final class layout {
    public static final int activity_settings = 2131624021;
    public static final int activity_sms_code_notification = 2131624023;
    public static final int fragment_sms_list = 2131624265;
    public static final int sms_dialog_item = 2131624713;
    public static final int sms_message_item = 2131624714;
    private layout() {}
  }

  public static final class menu {
    public static final int sms_dialogs_menu = 2131755026;
    private menu() {}
  }

  public static final class string {
    public static final int block_for_one_day_text = 2132017421;
    public static final int block_for_one_hour_text = 2132017422;
    public static final int block_for_one_minute_text = 2132017423;
    public static final int block_for_text = 2132017424;
    public static final int block_notifications_description = 2132017425;
    public static final int block_notifications_text = 2132017426;
    public static final int general_error_description = 2132017962;
    public static final int libverify_application_key = 2132018050;
    public static final int libverify_application_name = 2132018051;
    public static final int libverify_debug_checks = 2132018057;
    public static final int libverify_default_disable_sim_data_send = 2132018058;
    public static final int libverify_high_notification_description = 2132018059;
    public static final int libverify_high_notification_id = 2132018060;
    public static final int libverify_high_notification_name = 2132018061;
    public static final int libverify_low_notification_description = 2132018062;
    public static final int libverify_low_notification_id = 2132018063;
    public static final int libverify_low_notification_name = 2132018064;
    public static final int libverify_resource_icon_id = 2132018065;
    public static final int libverify_resource_led_color_id = 2132018066;
    public static final int libverify_server_id = 2132018067;
    public static final int libverify_support_feature_callui = 2132018068;
    public static final int network_error_description = 2132018369;
    public static final int notification_event_cancel = 2132018411;
    public static final int notification_event_close = 2132018412;
    public static final int notification_event_confirm = 2132018413;
    public static final int notification_history_clear = 2132018414;
    public static final int notification_history_delete = 2132018415;
    public static final int notification_history_delete_all_confirm = 2132018416;
    public static final int notification_history_delete_confirm = 2132018417;
    public static final int notification_history_delete_sms_confirm = 2132018418;
    public static final int notification_history_shortcut_name = 2132018419;
    public static final int notification_history_text = 2132018420;
    public static final int notification_history_text_description = 2132018421;
    public static final int notification_settings = 2132018426;
    public static final int report_reuse_text = 2132018747;
    public static final int report_reuse_text_confirmation = 2132018748;
    public static final int report_reuse_text_description = 2132018749;
    public static final int setting_saved_toast_text = 2132018919;
    public static final int title_activity_settings = 2132019242;
    private string() {}
  }

  public static final class style {
    public static final int libverify_Theme_Custom_Popup = 2132084571;
    public static final int libverify_Theme_Settings = 2132084572;
    public static final int libverify_font_body1 = 2132084573;
    public static final int libverify_font_caption = 2132084574;
    public static final int libverify_font_subhead = 2132084575;
    private style() {}
  }

  public static final class xml {
    public static final int notification_settings = 2132213765;
    private xml() {}
  }
}
