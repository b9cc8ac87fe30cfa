package com.vk.core.icons.sdk.generated;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int vk_icon_add_24 = 2131232355;

    public static final int vk_icon_add_alt_20 = 2131232356;

    public static final int vk_icon_add_circle_24 = 2131232357;

    public static final int vk_icon_add_circle_fill_red_16 = 2131232358;

    public static final int vk_icon_add_circle_outline_28 = 2131232359;

    public static final int vk_icon_add_outline_28 = 2131232360;

    public static final int vk_icon_add_square_outline_28 = 2131232361;

    public static final int vk_icon_advertising_24 = 2131232362;

    public static final int vk_icon_advertising_outline_28 = 2131232363;

    public static final int vk_icon_app_badge_outline_28 = 2131232364;

    public static final int vk_icon_apple_outline_28 = 2131232365;

    public static final int vk_icon_arrow_down_12 = 2131232366;

    public static final int vk_icon_arrow_down_circle_16 = 2131232367;

    public static final int vk_icon_arrow_left_outline_28 = 2131232368;

    public static final int vk_icon_arrow_right_door_outline_56 = 2131232369;

    public static final int vk_icon_arrow_right_outline_16 = 2131232370;

    public static final int vk_icon_arrow_right_outline_24 = 2131232371;

    public static final int vk_icon_article_outline_28 = 2131232372;

    public static final int vk_icon_article_outline_56 = 2131232373;

    public static final int vk_icon_back_24 = 2131232374;

    public static final int vk_icon_backspace_outline_28 = 2131232375;

    public static final int vk_icon_badge_new_32 = 2131232376;

    public static final int vk_icon_bookmark_check_outline_28 = 2131232377;

    public static final int vk_icon_bookmark_outline_28 = 2131232378;

    public static final int vk_icon_bookmark_slash_outline_28 = 2131232379;

    public static final int vk_icon_brackets_slash_square_outline_28 = 2131232380;

    public static final int vk_icon_brackets_square_outline_28 = 2131232381;

    public static final int vk_icon_calendar_outline_24 = 2131232382;

    public static final int vk_icon_calendar_outline_28 = 2131232383;

    public static final int vk_icon_calendar_outline_56 = 2131232384;

    public static final int vk_icon_camera_24_white = 2131232385;

    public static final int vk_icon_camera_outline_28 = 2131232386;

    public static final int vk_icon_cancel_16 = 2131232387;

    public static final int vk_icon_cancel_20 = 2131232388;

    public static final int vk_icon_cancel_24 = 2131232389;

    public static final int vk_icon_cancel_28 = 2131232390;

    public static final int vk_icon_cancel_alt_outline_28 = 2131232391;

    public static final int vk_icon_cancel_circle_16 = 2131232392;

    public static final int vk_icon_cancel_circle_36 = 2131232393;

    public static final int vk_icon_cancel_circle_fill_red_24 = 2131232394;

    public static final int vk_icon_cancel_circle_outline_24 = 2131232395;

    public static final int vk_icon_cancel_circle_outline_56 = 2131232396;

    public static final int vk_icon_cancel_outline_24 = 2131232397;

    public static final int vk_icon_cancel_outline_28 = 2131232398;

    public static final int vk_icon_car_outline_28 = 2131232399;

    public static final int vk_icon_chain_outline_24 = 2131232400;

    public static final int vk_icon_chain_outline_28 = 2131232401;

    public static final int vk_icon_check_alt_20 = 2131232402;

    public static final int vk_icon_check_box_off_24 = 2131232403;

    public static final int vk_icon_check_box_on_24 = 2131232404;

    public static final int vk_icon_check_circle_device_outline_56 = 2131232405;

    public static final int vk_icon_check_circle_on_24 = 2131232406;

    public static final int vk_icon_check_circle_outline_28 = 2131232407;

    public static final int vk_icon_check_circle_outline_56 = 2131232408;

    public static final int vk_icon_check_outline_circle_fill_black_40 = 2131232409;

    public static final int vk_icon_check_shield_outline_28 = 2131232410;

    public static final int vk_icon_check_shield_outline_56 = 2131232411;

    public static final int vk_icon_checkbox_off_overlay_40 = 2131232412;

    public static final int vk_icon_checkbox_on_overlay_40 = 2131232413;

    public static final int vk_icon_chevron_12 = 2131232414;

    public static final int vk_icon_chevron_16 = 2131232415;

    public static final int vk_icon_chevron_24 = 2131232416;

    public static final int vk_icon_chevron_compact_right_24 = 2131232417;

    public static final int vk_icon_chevron_down_24 = 2131232418;

    public static final int vk_icon_chevron_down_outline_28 = 2131232419;

    public static final int vk_icon_chevron_left_outline_28 = 2131232420;

    public static final int vk_icon_chevron_outline_12 = 2131232421;

    public static final int vk_icon_chevron_outline_16 = 2131232422;

    public static final int vk_icon_chevron_right_circle_24 = 2131232423;

    public static final int vk_icon_chevron_right_circle_28 = 2131232424;

    public static final int vk_icon_chevron_right_outline_20 = 2131232425;

    public static final int vk_icon_chevron_up_24 = 2131232426;

    public static final int vk_icon_clear_20 = 2131232427;

    public static final int vk_icon_clear_data_outline_28 = 2131232428;

    public static final int vk_icon_coins_outline_28 = 2131232429;

    public static final int vk_icon_comment_24_white = 2131232430;

    public static final int vk_icon_compass_outline_28 = 2131232431;

    public static final int vk_icon_computer_outline_24 = 2131232432;

    public static final int vk_icon_copy_outline_28 = 2131232433;

    public static final int vk_icon_crown_verified_20 = 2131232434;

    public static final int vk_icon_crown_verified_28 = 2131232435;

    public static final int vk_icon_crown_verified_56 = 2131232436;

    public static final int vk_icon_delete_24 = 2131232437;

    public static final int vk_icon_delete_clock_outline_28 = 2131232438;

    public static final int vk_icon_delete_outline_20 = 2131232439;

    public static final int vk_icon_delete_outline_28 = 2131232440;

    public static final int vk_icon_discount_badge_36 = 2131232442;

    public static final int vk_icon_discount_badge_44 = 2131232443;

    public static final int vk_icon_dismiss_24 = 2131232444;

    public static final int vk_icon_dismiss_28 = 2131232445;

    public static final int vk_icon_dismiss_dark_24 = 2131232446;

    public static final int vk_icon_dismiss_substract_24 = 2131232447;

    public static final int vk_icon_do_not_disturb_outline_56 = 2131232448;

    public static final int vk_icon_document_outline_28 = 2131232449;

    public static final int vk_icon_document_outline_56 = 2131232450;

    public static final int vk_icon_done_16 = 2131232451;

    public static final int vk_icon_done_24 = 2131232452;

    public static final int vk_icon_done_24_white = 2131232453;

    public static final int vk_icon_done_outline_28 = 2131232454;

    public static final int vk_icon_door_arrow_right_outline_24 = 2131232455;

    public static final int vk_icon_door_arrow_right_outline_28 = 2131232456;

    public static final int vk_icon_drill_outline_28 = 2131232457;

    public static final int vk_icon_dropdown_16 = 2131232458;

    public static final int vk_icon_dropdown_24 = 2131232459;

    public static final int vk_icon_dropdown_outline_16 = 2131232460;

    public static final int vk_icon_edit_outline_28 = 2131232461;

    public static final int vk_icon_education_outline_28 = 2131232462;

    public static final int vk_icon_error_circle_20 = 2131232463;

    public static final int vk_icon_error_circle_24 = 2131232464;

    public static final int vk_icon_error_circle_fill_yellow_16 = 2131232465;

    public static final int vk_icon_error_circle_outline_28 = 2131232466;

    public static final int vk_icon_error_outline_56 = 2131232467;

    public static final int vk_icon_error_shield_20 = 2131232468;

    public static final int vk_icon_error_triangle_outline_56 = 2131232469;

    public static final int vk_icon_favorite_12 = 2131232470;

    public static final int vk_icon_favorite_16 = 2131232471;

    public static final int vk_icon_favorite_20 = 2131232472;

    public static final int vk_icon_favorite_36 = 2131232473;

    public static final int vk_icon_favorite_outline_20 = 2131232474;

    public static final int vk_icon_favorite_outline_28 = 2131232475;

    public static final int vk_icon_filter_24 = 2131232476;

    public static final int vk_icon_fire_24_white = 2131232477;

    public static final int vk_icon_flash_12 = 2131232478;

    public static final int vk_icon_flash_outline_28 = 2131232479;

    public static final int vk_icon_followers_24_white = 2131232480;

    public static final int vk_icon_gallery_outline_56 = 2131232481;

    public static final int vk_icon_game_16 = 2131232482;

    public static final int vk_icon_game_28 = 2131232483;

    public static final int vk_icon_game_outline_28 = 2131232484;

    public static final int vk_icon_game_outline_56 = 2131232485;

    public static final int vk_icon_gear_outline_20 = 2131232486;

    public static final int vk_icon_gear_outline_24 = 2131232487;

    public static final int vk_icon_gift_24_white = 2131232488;

    public static final int vk_icon_gift_badge_36 = 2131232489;

    public static final int vk_icon_gift_badge_44 = 2131232490;

    public static final int vk_icon_gift_circle_fill_yellow_20 = 2131232491;

    public static final int vk_icon_gift_outline_24 = 2131232492;

    public static final int vk_icon_globe_cross_outline_56 = 2131232493;

    public static final int vk_icon_google_pay_logo_color_28 = 2131232494;

    public static final int vk_icon_headphones_24 = 2131232495;

    public static final int vk_icon_heart_circle_outline_28 = 2131232496;

    public static final int vk_icon_help_circle_outline_28 = 2131232497;

    public static final int vk_icon_help_outline_24 = 2131232498;

    public static final int vk_icon_hide_24 = 2131232499;

    public static final int vk_icon_hide_outline_20 = 2131232500;

    public static final int vk_icon_hide_outline_24 = 2131232501;

    public static final int vk_icon_home_outline_28 = 2131232502;

    public static final int vk_icon_illustration_accounts_merge_120h = 2131232503;

    public static final int vk_icon_illustration_antenna_dark_56 = 2131232504;

    public static final int vk_icon_illustration_antenna_light_56 = 2131232505;

    public static final int vk_icon_illustration_confirmation_password_correct_120h = 2131232506;

    public static final int vk_icon_illustration_create_account_120h = 2131232507;

    public static final int vk_icon_illustration_education_120h = 2131232508;

    public static final int vk_icon_illustration_exceeding_limit_120h = 2131232509;

    public static final int vk_icon_illustration_lgbt_112h = 2131232510;

    public static final int vk_icon_illustration_magnifier_96h = 2131232511;

    public static final int vk_icon_illustration_moon_78 = 2131232512;

    public static final int vk_icon_illustration_notifications_sferum_180 = 2131232513;

    public static final int vk_icon_illustration_passkey_onboarding_01_120h = 2131232514;

    public static final int vk_icon_illustration_persik_downtime_210h = 2131232515;

    public static final int vk_icon_illustration_phone_120h = 2131232516;

    public static final int vk_icon_illustration_signs_vkid_not_vkontakte_120h = 2131232517;

    public static final int vk_icon_illustration_star_10 = 2131232518;

    public static final int vk_icon_illustration_star_16h = 2131232519;

    public static final int vk_icon_illustration_star_38h = 2131232520;

    public static final int vk_icon_illustration_star_filled_10 = 2131232521;

    public static final int vk_icon_illustration_star_filled_16 = 2131232522;

    public static final int vk_icon_illustration_star_filled_28 = 2131232523;

    public static final int vk_icon_illustration_star_outline_16 = 2131232524;

    public static final int vk_icon_illustration_star_outline_24 = 2131232525;

    public static final int vk_icon_illustration_star_outline_32 = 2131232526;

    public static final int vk_icon_illustration_unsecure_account_120h = 2131232527;

    public static final int vk_icon_illustration_vkid_cube_240h = 2131232528;

    public static final int vk_icon_illustration_vkid_mail_connect_120h = 2131232529;

    public static final int vk_icon_illustration_welcome_120h = 2131232530;

    public static final int vk_icon_info_20 = 2131232531;

    public static final int vk_icon_info_24 = 2131232532;

    public static final int vk_icon_info_circle_outline_28 = 2131232533;

    public static final int vk_icon_info_outline_16 = 2131232534;

    public static final int vk_icon_info_outline_56 = 2131232535;

    public static final int vk_icon_key_outline_28 = 2131232536;

    public static final int vk_icon_key_square_outline_28 = 2131232537;

    public static final int vk_icon_laptop_outline_56 = 2131232538;

    public static final int vk_icon_like_20 = 2131232539;

    public static final int vk_icon_list_insert_last_outline_28 = 2131232540;

    public static final int vk_icon_list_outline_28 = 2131232541;

    public static final int vk_icon_list_play_outline_28 = 2131232542;

    public static final int vk_icon_live_badge_16 = 2131232543;

    public static final int vk_icon_lock_16 = 2131232544;

    public static final int vk_icon_lock_outline_28 = 2131232545;

    public static final int vk_icon_lock_outline_56 = 2131232546;

    public static final int vk_icon_logo_adchoices_16 = 2131232547;

    public static final int vk_icon_logo_alfa_bank_color_28 = 2131232548;

    public static final int vk_icon_logo_american_express_color_28 = 2131232549;

    public static final int vk_icon_logo_american_express_dark_28 = 2131232550;

    public static final int vk_icon_logo_clips_outline_56 = 2131232551;

    public static final int vk_icon_logo_diners_club_color_28 = 2131232552;

    public static final int vk_icon_logo_diners_club_dark_28 = 2131232553;

    public static final int vk_icon_logo_discover_dark_28 = 2131232554;

    public static final int vk_icon_logo_facebook_28 = 2131232555;

    public static final int vk_icon_logo_google_filled_28 = 2131232556;

    public static final int vk_icon_logo_gosuslugi_color_28 = 2131232557;

    public static final int vk_icon_logo_gosuslugi_color_56 = 2131232558;

    public static final int vk_icon_logo_jcb_color_28 = 2131232559;

    public static final int vk_icon_logo_maestro_color_16 = 2131232560;

    public static final int vk_icon_logo_mail_color_16 = 2131232561;

    public static final int vk_icon_logo_mail_ru_28 = 2131232562;

    public static final int vk_icon_logo_mail_ru_40 = 2131232563;

    public static final int vk_icon_logo_mastercard_color_16 = 2131232564;

    public static final int vk_icon_logo_mastercard_color_28 = 2131232565;

    public static final int vk_icon_logo_mastercard_dark_28 = 2131232566;

    public static final int vk_icon_logo_max_circle_color_28 = 2131232567;

    public static final int vk_icon_logo_max_circle_color_56 = 2131232568;

    public static final int vk_icon_logo_max_color_24 = 2131232569;

    public static final int vk_icon_logo_max_color_56 = 2131232570;

    public static final int vk_icon_logo_mir_color_16 = 2131232571;

    public static final int vk_icon_logo_mir_color_28 = 2131232572;

    public static final int vk_icon_logo_mir_dark_28 = 2131232573;

    public static final int vk_icon_logo_ok_color_28 = 2131232574;

    public static final int vk_icon_logo_ok_color_56 = 2131232575;

    public static final int vk_icon_logo_ok_text_24 = 2131232576;

    public static final int vk_icon_logo_sber_28 = 2131232577;

    public static final int vk_icon_logo_sber_color_24 = 2131232578;

    public static final int vk_icon_logo_sber_color_28 = 2131232579;

    public static final int vk_icon_logo_sber_x_color_28 = 2131232580;

    public static final int vk_icon_logo_sbpbank_color_24 = 2131232581;

    public static final int vk_icon_logo_sferum_color_28 = 2131232582;

    public static final int vk_icon_logo_telegram_color_28 = 2131232583;

    public static final int vk_icon_logo_telegram_color_56 = 2131232584;

    public static final int vk_icon_logo_tinkoff_id_color_28 = 2131232585;

    public static final int vk_icon_logo_unionpay_color_16 = 2131232586;

    public static final int vk_icon_logo_unionpay_color_28 = 2131232587;

    public static final int vk_icon_logo_unionpay_dark_28 = 2131232588;

    public static final int vk_icon_logo_visa_color_16 = 2131232589;

    public static final int vk_icon_logo_visa_color_28 = 2131232590;

    public static final int vk_icon_logo_visa_dark_28 = 2131232591;

    public static final int vk_icon_logo_vk_ads_16 = 2131232592;

    public static final int vk_icon_logo_vk_color_28 = 2131232593;

    public static final int vk_icon_logo_vk_me_color_24 = 2131232594;

    public static final int vk_icon_logo_vk_music_color_24 = 2131232595;

    public static final int vk_icon_logo_vk_music_outline_28 = 2131232596;

    public static final int vk_icon_logo_vk_music_outline_36 = 2131232597;

    public static final int vk_icon_logo_vk_outline_28 = 2131232598;

    public static final int vk_icon_logo_vkid_20 = 2131232599;

    public static final int vk_icon_logo_vkid_fill_color_16 = 2131232600;

    public static final int vk_icon_logo_whatsapp_color_28 = 2131232601;

    public static final int vk_icon_logo_whatsapp_color_56 = 2131232602;

    public static final int vk_icon_logo_yandex_color_circle_28 = 2131232603;

    public static final int vk_icon_lotus_outline_28 = 2131232604;

    public static final int vk_icon_magic_wand_outline_24 = 2131232605;

    public static final int vk_icon_mail_outline_24 = 2131232606;

    public static final int vk_icon_mail_outline_28 = 2131232607;

    public static final int vk_icon_mail_outline_56 = 2131232608;

    public static final int vk_icon_market_outline_28 = 2131232609;

    public static final int vk_icon_marusia_28 = 2131232610;

    public static final int vk_icon_masks_outline_28 = 2131232611;

    public static final int vk_icon_mention_12 = 2131232612;

    public static final int vk_icon_mention_24_white = 2131232613;

    public static final int vk_icon_menu_outline_16 = 2131232614;

    public static final int vk_icon_menu_outline_28 = 2131232615;

    public static final int vk_icon_message_24_white = 2131232616;

    public static final int vk_icon_message_outline_28 = 2131232617;

    public static final int vk_icon_message_outline_56 = 2131232618;

    public static final int vk_icon_messages_outline_28 = 2131232619;

    public static final int vk_icon_money_circle_24_white = 2131232620;

    public static final int vk_icon_money_circle_outline_24 = 2131232621;

    public static final int vk_icon_money_circle_outline_28 = 2131232622;

    public static final int vk_icon_money_transfer_24_white = 2131232623;

    public static final int vk_icon_money_transfer_outline_28 = 2131232624;

    public static final int vk_icon_more_horizontal_16 = 2131232625;

    public static final int vk_icon_more_horizontal_24 = 2131232626;

    public static final int vk_icon_more_horizontal_28 = 2131232627;

    public static final int vk_icon_more_vertical_16 = 2131232628;

    public static final int vk_icon_more_vertical_24 = 2131232629;

    public static final int vk_icon_more_vertical_28 = 2131232630;

    public static final int vk_icon_music_outline_28 = 2131232631;

    public static final int vk_icon_music_outline_56 = 2131232632;

    public static final int vk_icon_name_tag_outline_28 = 2131232633;

    public static final int vk_icon_new_logo_vk_28 = 2131232634;

    public static final int vk_icon_new_logo_vk_56 = 2131232635;

    public static final int vk_icon_new_logo_vk_color_28 = 2131232636;

    public static final int vk_icon_new_vk_logo_color_48 = 2131232637;

    public static final int vk_icon_newsfeed_outline_28 = 2131232638;

    public static final int vk_icon_newsfeed_outline_56 = 2131232639;

    public static final int vk_icon_notification_disable_outline_28 = 2131232640;

    public static final int vk_icon_notification_outline_24 = 2131232641;

    public static final int vk_icon_notification_outline_56 = 2131232642;

    public static final int vk_icon_notifications_28 = 2131232643;

    public static final int vk_icon_ok_icon_logo_40 = 2131232644;

    public static final int vk_icon_ok_icon_logo_dating_color_80 = 2131232645;

    public static final int vk_icon_onboarding_highlighter_4_12h = 2131232646;

    public static final int vk_icon_online_mobile_12 = 2131232647;

    public static final int vk_icon_pause_button_64 = 2131232648;

    public static final int vk_icon_payment_card_outline_16 = 2131232649;

    public static final int vk_icon_payment_card_outline_28 = 2131232650;

    public static final int vk_icon_pensive_face_56 = 2131232651;

    public static final int vk_icon_phone_down_filled_28 = 2131232652;

    public static final int vk_icon_phone_outline_28 = 2131232653;

    public static final int vk_icon_phone_outline_56 = 2131232654;

    public static final int vk_icon_picture_outline_28 = 2131232655;

    public static final int vk_icon_pincode_lock_outline_28 = 2131232656;

    public static final int vk_icon_place_outline_28 = 2131232657;

    public static final int vk_icon_place_outline_56 = 2131232658;

    public static final int vk_icon_plane_outline_28 = 2131232659;

    public static final int vk_icon_play_12 = 2131232660;

    public static final int vk_icon_play_16 = 2131232661;

    public static final int vk_icon_play_auto_outline_28 = 2131232662;

    public static final int vk_icon_play_button_56 = 2131232663;

    public static final int vk_icon_play_button_64 = 2131232664;

    public static final int vk_icon_play_circle_40 = 2131232665;

    public static final int vk_icon_podcast_24_white = 2131232666;

    public static final int vk_icon_profile_28 = 2131232667;

    public static final int vk_icon_qr_code_outline_28 = 2131232668;

    public static final int vk_icon_rectangles_2_outline_24 = 2131232669;

    public static final int vk_icon_refresh_outline_24 = 2131232670;

    public static final int vk_icon_remove_circle_24 = 2131232671;

    public static final int vk_icon_remove_circle_outline_28 = 2131232672;

    public static final int vk_icon_reorder_24 = 2131232673;

    public static final int vk_icon_report_outline_28 = 2131232674;

    public static final int vk_icon_report_outline_56 = 2131232675;

    public static final int vk_icon_repost_24_white = 2131232676;

    public static final int vk_icon_search_24 = 2131232677;

    public static final int vk_icon_search_outline_16 = 2131232678;

    public static final int vk_icon_search_outline_28 = 2131232679;

    public static final int vk_icon_services_24_white = 2131232680;

    public static final int vk_icon_services_28 = 2131232681;

    public static final int vk_icon_services_menu_ads_48 = 2131232682;

    public static final int vk_icon_services_menu_ads_56 = 2131232683;

    public static final int vk_icon_services_menu_afisha_48 = 2131232684;

    public static final int vk_icon_services_menu_afisha_56 = 2131232685;

    public static final int vk_icon_services_menu_bookmarks_48 = 2131232686;

    public static final int vk_icon_services_menu_bookmarks_56 = 2131232687;

    public static final int vk_icon_services_menu_calls_48 = 2131232688;

    public static final int vk_icon_services_menu_calls_56 = 2131232689;

    public static final int vk_icon_services_menu_checkback_48 = 2131232690;

    public static final int vk_icon_services_menu_checkback_56 = 2131232691;

    public static final int vk_icon_services_menu_clips_48 = 2131232692;

    public static final int vk_icon_services_menu_clips_56 = 2131232693;

    public static final int vk_icon_services_menu_communities_48 = 2131232694;

    public static final int vk_icon_services_menu_communities_56 = 2131232695;

    public static final int vk_icon_services_menu_dating_48 = 2131232696;

    public static final int vk_icon_services_menu_dating_56 = 2131232697;

    public static final int vk_icon_services_menu_deepfake_48 = 2131232698;

    public static final int vk_icon_services_menu_deepfake_56 = 2131232699;

    public static final int vk_icon_services_menu_finance_48 = 2131232700;

    public static final int vk_icon_services_menu_finance_56 = 2131232701;

    public static final int vk_icon_services_menu_fitnes_48 = 2131232702;

    public static final int vk_icon_services_menu_fitnes_56 = 2131232703;

    public static final int vk_icon_services_menu_friends_48 = 2131232704;

    public static final int vk_icon_services_menu_friends_56 = 2131232705;

    public static final int vk_icon_services_menu_games_48 = 2131232706;

    public static final int vk_icon_services_menu_games_56 = 2131232707;

    public static final int vk_icon_services_menu_health_48 = 2131232708;

    public static final int vk_icon_services_menu_health_56 = 2131232709;

    public static final int vk_icon_services_menu_live_48 = 2131232710;

    public static final int vk_icon_services_menu_live_56 = 2131232711;

    public static final int vk_icon_services_menu_mail_48 = 2131232712;

    public static final int vk_icon_services_menu_mail_56 = 2131232713;

    public static final int vk_icon_services_menu_market_48 = 2131232714;

    public static final int vk_icon_services_menu_market_56 = 2131232715;

    public static final int vk_icon_services_menu_music_48 = 2131232716;

    public static final int vk_icon_services_menu_music_56 = 2131232717;

    public static final int vk_icon_services_menu_news_56 = 2131232718;

    public static final int vk_icon_services_menu_pets_48 = 2131232719;

    public static final int vk_icon_services_menu_pets_56 = 2131232720;

    public static final int vk_icon_services_menu_photo_48 = 2131232721;

    public static final int vk_icon_services_menu_photo_56 = 2131232722;

    public static final int vk_icon_services_menu_run_48 = 2131232723;

    public static final int vk_icon_services_menu_run_56 = 2131232724;

    public static final int vk_icon_services_menu_settings_56 = 2131232725;

    public static final int vk_icon_services_menu_share_48 = 2131232726;

    public static final int vk_icon_services_menu_share_56 = 2131232727;

    public static final int vk_icon_services_menu_sport_48 = 2131232728;

    public static final int vk_icon_services_menu_sport_56 = 2131232729;

    public static final int vk_icon_services_menu_steps_48 = 2131232730;

    public static final int vk_icon_services_menu_steps_56 = 2131232731;

    public static final int vk_icon_services_menu_stickers_48 = 2131232732;

    public static final int vk_icon_services_menu_stickers_56 = 2131232733;

    public static final int vk_icon_services_menu_superup_48 = 2131232734;

    public static final int vk_icon_services_menu_superup_56 = 2131232735;

    public static final int vk_icon_services_menu_video_48 = 2131232736;

    public static final int vk_icon_services_menu_video_56 = 2131232737;

    public static final int vk_icon_services_menu_weather_48 = 2131232738;

    public static final int vk_icon_services_menu_weather_56 = 2131232739;

    public static final int vk_icon_services_menu_woman_health_48 = 2131232740;

    public static final int vk_icon_services_menu_woman_health_56 = 2131232741;

    public static final int vk_icon_services_outline_24 = 2131232742;

    public static final int vk_icon_services_outline_28 = 2131232743;

    public static final int vk_icon_services_outline_56 = 2131232744;

    public static final int vk_icon_settings_24 = 2131232745;

    public static final int vk_icon_settings_28 = 2131232746;

    public static final int vk_icon_settings_outline_28 = 2131232747;

    public static final int vk_icon_settings_outline_56 = 2131232748;

    public static final int vk_icon_share_external_outline_24 = 2131232749;

    public static final int vk_icon_share_outline_28 = 2131232750;

    public static final int vk_icon_shuffle_24 = 2131232751;

    public static final int vk_icon_shuffle_outline_20 = 2131232752;

    public static final int vk_icon_smartphone_outline_28 = 2131232753;

    public static final int vk_icon_smile_add_outline_20 = 2131232754;

    public static final int vk_icon_smile_outline_24_white = 2131232755;

    public static final int vk_icon_smile_outline_28 = 2131232756;

    public static final int vk_icon_song_outline_56 = 2131232757;

    public static final int vk_icon_sound_wave_outline_36 = 2131232758;

    public static final int vk_icon_sparkle_outline_28 = 2131232759;

    public static final int vk_icon_speedometer_max_outline_28 = 2131232760;

    public static final int vk_icon_spinner_24 = 2131232761;

    public static final int vk_icon_star_12 = 2131232762;

    public static final int vk_icon_star_circle_badge_36 = 2131232763;

    public static final int vk_icon_star_circle_badge_44 = 2131232764;

    public static final int vk_icon_stars_outline_24 = 2131232765;

    public static final int vk_icon_statistics_outline_28 = 2131232766;

    public static final int vk_icon_storefront_outline_28 = 2131232767;

    public static final int vk_icon_story_24_white = 2131232768;

    public static final int vk_icon_tag_outline_28 = 2131232769;

    public static final int vk_icon_target_outline_28 = 2131232770;

    public static final int vk_icon_text_outline_24 = 2131232771;

    public static final int vk_icon_thumbs_up_outline_24 = 2131232772;

    public static final int vk_icon_thumbs_up_outline_28 = 2131232773;

    public static final int vk_icon_thumbs_up_outline_56 = 2131232774;

    public static final int vk_icon_tinkoff_id_badge_dark_24h = 2131232775;

    public static final int vk_icon_tinkoff_id_badge_light_24h = 2131232776;

    public static final int vk_icon_touch_id_outline_28 = 2131232777;

    public static final int vk_icon_ugc_chat_sticker_circle_fill_black_alpha_20 = 2131232778;

    public static final int vk_icon_unfavorite_outline_28 = 2131232779;

    public static final int vk_icon_user_24_white = 2131232780;

    public static final int vk_icon_user_28 = 2131232781;

    public static final int vk_icon_user_add_24_white = 2131232782;

    public static final int vk_icon_user_add_outline_28 = 2131232783;

    public static final int vk_icon_user_circle_outline_28 = 2131232784;

    public static final int vk_icon_user_circle_outline_56 = 2131232785;

    public static final int vk_icon_user_outline_24 = 2131232786;

    public static final int vk_icon_user_outline_28 = 2131232787;

    public static final int vk_icon_user_rectangle_horizontal_outline_28 = 2131232788;

    public static final int vk_icon_user_square_outline_28 = 2131232789;

    public static final int vk_icon_user_square_outline_56 = 2131232790;

    public static final int vk_icon_users_24_white = 2131232791;

    public static final int vk_icon_users_3_outline_28 = 2131232792;

    public static final int vk_icon_users_3_outline_56 = 2131232793;

    public static final int vk_icon_users_outline_28 = 2131232794;

    public static final int vk_icon_users_outline_56 = 2131232795;

    public static final int vk_icon_verified_16 = 2131232796;

    public static final int vk_icon_verified_badge_alt_shadow_dark_24 = 2131232797;

    public static final int vk_icon_verified_badge_alt_shadow_light_24 = 2131232798;

    public static final int vk_icon_verified_centered_16 = 2131232799;

    public static final int vk_icon_verified_centered_28 = 2131232800;

    public static final int vk_icon_verified_dark_24 = 2131232801;

    public static final int vk_icon_verified_dark_48 = 2131232802;

    public static final int vk_icon_verified_light_24 = 2131232803;

    public static final int vk_icon_verified_light_48 = 2131232804;

    public static final int vk_icon_video_36 = 2131232805;

    public static final int vk_icon_video_advertisement_16 = 2131232806;

    public static final int vk_icon_video_outline_28 = 2131232807;

    public static final int vk_icon_video_outline_56 = 2131232808;

    public static final int vk_icon_video_square_outline_20 = 2131232809;

    public static final int vk_icon_video_square_outline_28 = 2131232810;

    public static final int vk_icon_videocam_24_white = 2131232811;

    public static final int vk_icon_view_24 = 2131232812;

    public static final int vk_icon_view_outline_20 = 2131232813;

    public static final int vk_icon_view_outline_24 = 2131232814;

    public static final int vk_icon_vk_logo_monochrome_circle_blue_56 = 2131232815;

    public static final int vk_icon_vk_pay_checkout_ic_jcb = 2131232816;

    public static final int vk_icon_vk_product_games_logo_20h = 2131232817;

    public static final int vk_icon_vk_product_mini_apps_logo_20h = 2131232818;

    public static final int vk_icon_voice_outline_24 = 2131232819;

    public static final int vk_icon_volume_centered_outline_20 = 2131232820;

    public static final int vk_icon_wallet_outline_28 = 2131232821;

    public static final int vk_icon_warning_triangle_outline_20 = 2131232822;

    public static final int vk_icon_warning_triangle_outline_28 = 2131232823;

    public static final int vk_icon_wheel_outline_28 = 2131232824;

    public static final int vk_icon_wifi_outline_56 = 2131232825;

    public static final int vk_icon_work_outline_24 = 2131232826;

    public static final int vk_icon_work_outline_28 = 2131232827;

    public static final int vk_icon_write_24 = 2131232828;

    public static final int vk_icon_write_24_white = 2131232829;

    private drawable() {
    }
  }

  public static final class raw {
    public static final int keep = 2131951621;

    private raw() {
    }
  }
}
