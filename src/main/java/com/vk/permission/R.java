package com.vk.permission;

public final class R {
    private R() {
    }

    public static final class drawable {

        public static final int gradient_content_tint = 2131231218;

        private drawable() {
        }
    }

    public static final class id {

        public static final int tv_grant_permissions = 2131430320;
        public static final int tv_icon = 2131430321;
        public static final int tv_message = 2131430323;
        public static final int tv_other_permission = 2131430325;

        private id() {
        }
    }

    public static final class layout {

        public static final int vk_layout_permission_stub = 2131625030;

        private layout() {
        }
    }

    public static final class string {

        public static final int vk_apps_intent_confirmed_notification_subtitle = 2132019523;
        public static final int vk_apps_intent_confirmed_notification_title = 2132019524;
        public static final int vk_apps_intent_description = 2132019525;
        public static final int vk_apps_intent_in_app_events = 2132019526;
        public static final int vk_apps_intent_non_promo_newsletter_subtitle = 2132019527;
        public static final int vk_apps_intent_non_promo_newsletter_title = 2132019528;
        public static final int vk_apps_intent_promo_newsletter_subtitle = 2132019529;
        public static final int vk_apps_intent_promo_newsletter_title = 2132019530;
        public static final int vk_apps_location_permission = 2132019539;
        public static final int vk_apps_permissions_allow_messages_from_group_subtitle = 2132019547;
        public static final int vk_apps_permissions_allow_messages_from_group_title = 2132019548;
        public static final int vk_apps_permissions_allow_notifications_subtitle = 2132019549;
        public static final int vk_apps_permissions_allow_notifications_title = 2132019550;
        public static final int vk_apps_phone_verify_auto_call_permission_subtitle = 2132019569;
        public static final int vk_apps_phone_verify_auto_call_permission_title = 2132019570;
        public static final int vk_permissions_2fa_phone = 2132020334;
        public static final int vk_permissions_2fa_phone_settings = 2132020335;
        public static final int vk_permissions_ad_location = 2132020336;
        public static final int vk_permissions_audio_message_record = 2132020338;
        public static final int vk_permissions_audio_message_record_settings = 2132020339;
        public static final int vk_permissions_call_log = 2132020340;
        public static final int vk_permissions_camera = 2132020341;
        public static final int vk_permissions_camera_clips = 2132020342;
        public static final int vk_permissions_camera_flashlight = 2132020343;
        public static final int vk_permissions_camera_qr = 2132020344;
        public static final int vk_permissions_camera_qr_local = 2132020345;
        public static final int vk_permissions_camera_qr_settings = 2132020346;
        public static final int vk_permissions_camera_vmoji = 2132020347;
        public static final int vk_permissions_camera_vmoji_settings = 2132020348;
        public static final int vk_permissions_cancel = 2132020349;
        public static final int vk_permissions_contacts = 2132020350;
        public static final int vk_permissions_contacts_edu_sync_auto = 2132020351;
        public static final int vk_permissions_contacts_edu_title = 2132020352;
        public static final int vk_permissions_contacts_sync = 2132020353;
        public static final int vk_permissions_contacts_sync_auto = 2132020354;
        public static final int vk_permissions_contacts_sync_edu_settings = 2132020355;
        public static final int vk_permissions_contacts_sync_setting_title = 2132020356;
        public static final int vk_permissions_contacts_sync_settings = 2132020357;
        public static final int vk_permissions_contacts_title = 2132020358;
        public static final int vk_permissions_contacts_vkpay = 2132020359;
        public static final int vk_permissions_contacts_vkpay_settings = 2132020360;
        public static final int vk_permissions_go_to_settings_activity_recognition = 2132020361;
        public static final int vk_permissions_go_to_settings_bluetooth_connect = 2132020362;
        public static final int vk_permissions_go_to_settings_calendar = 2132020363;
        public static final int vk_permissions_go_to_settings_call_history = 2132020364;
        public static final int vk_permissions_go_to_settings_camera = 2132020365;
        public static final int vk_permissions_go_to_settings_contacts = 2132020366;
        public static final int vk_permissions_go_to_settings_empty = 2132020367;
        public static final int vk_permissions_go_to_settings_files_and_media = 2132020368;
        public static final int vk_permissions_go_to_settings_location = 2132020369;
        public static final int vk_permissions_go_to_settings_many = 2132020370;
        public static final int vk_permissions_go_to_settings_michrophone = 2132020371;
        public static final int vk_permissions_go_to_settings_negative = 2132020372;
        public static final int vk_permissions_go_to_settings_notifications = 2132020373;
        public static final int vk_permissions_go_to_settings_one = 2132020374;
        public static final int vk_permissions_go_to_settings_photo = 2132020375;
        public static final int vk_permissions_go_to_settings_positive = 2132020376;
        public static final int vk_permissions_go_to_settings_separator = 2132020377;
        public static final int vk_permissions_go_to_settings_telephone = 2132020378;
        public static final int vk_permissions_go_to_settings_video = 2132020379;
        public static final int vk_permissions_grant_access = 2132020380;
        public static final int vk_permissions_ignore = 2132020381;
        public static final int vk_permissions_intent_photo = 2132020382;
        public static final int vk_permissions_intent_photo_settings = 2132020383;
        public static final int vk_permissions_intent_photo_with_location = 2132020384;
        public static final int vk_permissions_intent_photo_with_location_settings = 2132020385;
        public static final int vk_permissions_intent_story = 2132020386;
        public static final int vk_permissions_intent_story_settings = 2132020387;
        public static final int vk_permissions_intent_video = 2132020388;
        public static final int vk_permissions_intent_video_settings = 2132020389;
        public static final int vk_permissions_microphone = 2132020390;
        public static final int vk_permissions_no_permissions_open_gallery = 2132020391;
        public static final int vk_permissions_notifications = 2132020392;
        public static final int vk_permissions_ok = 2132020393;
        public static final int vk_permissions_open_settings = 2132020394;
        public static final int vk_permissions_part_media_warning_change = 2132020395;
        public static final int vk_permissions_storage = 2132020396;
        public static final int vk_permissions_storage_part_media_warning = 2132020397;
        public static final int vk_permissions_storage_separate_photo = 2132020398;
        public static final int vk_permissions_storage_separate_video = 2132020399;
        public static final int vk_permissions_storage_settings = 2132020400;
        public static final int vk_permissions_stories_camera = 2132020401;
        public static final int vk_permissions_stories_camera_settings = 2132020402;
        public static final int vk_permissions_title = 2132020403;
        public static final int vk_permissions_vkrun_activity_recognition = 2132020404;
        public static final int vk_permissions_vkrun_location = 2132020405;
        public static final int vk_permissions_vkrun_location_and_activity_recognition = 2132020406;
        public static final int vk_permissions_vkrun_notification_and_activity_recognition = 2132020407;
        public static final int vk_permissions_vkui_disk_camera = 2132020408;
        public static final int vk_permissions_vkui_disk_camera_settings = 2132020409;
        public static final int vk_permissions_vkui_email_request = 2132020410;
        public static final int vk_permissions_vkui_notifications_request = 2132020411;
        public static final int vk_permissions_vkui_phone_request = 2132020412;
        public static final int vk_permissions_voip = 2132020413;
        public static final int vk_permissions_voip_android_12 = 2132020414;
        public static final int vk_permissions_voip_masks = 2132020415;
        public static final int vk_permissions_voip_masks_settings = 2132020416;
        public static final int vk_permissions_voip_settings = 2132020417;
        public static final int vk_permissions_voip_settings_android_12 = 2132020418;
        public static final int vk_run_change_account_title = 2132020490;

        private string() {
        }
    }
}
