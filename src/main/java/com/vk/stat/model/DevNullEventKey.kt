/*
 * Lists event keys, with each constant carrying the eventName string it stands for. Entries have
 * no behavior beyond that string; code picks a constant and reads eventName. Every string is
 * distinct, so a string maps back to exactly one constant. Many strings differ from their
 * constant's name, so a lookup by constant name and a lookup by eventName are not interchangeable.
 */
package com.vk.stat.model

/**
 * Declaration order fixes each constant's ordinal, so inserting an entry mid-list shifts the
 * ordinals of every entry after it, while appending at the end keeps them.
 */
enum class DevNullEventKey(
    val eventName: String
) {
    /**
     * The string ends in a _key suffix that the constant name lacks, so code matching on eventName
     * must use the full string.
     */
    SMALL_NET_STAT("small_net_stat_key"),
    IN_APP_REVIEW("in_app_review_action"),
    IMAGE_CACHE_HIT_RATE("image_cache_hit_rate"),
    IMAGE_CACHE_HIT_DISTR("image_cache_hit_distr"),
    /**
     * The four APP_START_PERF_ constants use the plural prefix app_starts_perf_ in their strings,
     * as does APP_START_DELAYED_PERF_FTR further down.
     */
    APP_START_PERF_COMMON("app_starts_perf_common"),
    APP_START_PERF_NET("app_starts_perf_net"),
    APP_START_PERF_FTR("app_starts_perf_ftr"),
    APP_START_PERF_TIMES("app_starts_perf_times"),
    /**
     * The string carries an android_ prefix that is absent from the constant name.
     */
    LARGE_TRANSACTION("android_large_transaction"),
    CONTENT_DECODE_METRICS("content_decode_metrics"),
    CONTENT_DECODE_ERROR("content_decode_error"),
    ENERGY_CONSUMPTION("energy_consumption"),
    MEMORY_LEAKS("memory_leaks"),
    DISABLED_TOGGLE("disabled_toggle"),
    BILLING_PURCHASE_RESTORATION("billing_purchase_restoration"),
    VIDEO_DOWNLOADS_SIZE("video_downloads_size"),
    OFFLINE_MUSIC_SIZE("offline_music_size"),
    /**
     * The string android_lp_lite_sync shares few words with the constant name, so searching for
     * one will not find the other.
     */
    LONG_POLL_LITE_SYNC_METRICS("android_lp_lite_sync"),
    OVPLAYER_ERROR("ovplayer_error"),
    ON_LOW_MEMORY("on_low_memory"),
    APPLICATION_EXIT_INFO("application_exit_info"),
    OUT_OF_MEMORY("out_of_memory"),
    XOWNER_STAT_INFO("xowner_stat_info"),
    /**
     * The string keeps only api_entity_cache and drops the HIT_RATE part of the name.
     */
    API_ENTITY_CACHE_HIT_RATE("api_entity_cache"),
    LAYOUT_BLACKLISTED_FOR_PRE_INFLATE("layout_blacklisted_for_pre_inflate"),
    PRE_INFLATE_REPORT("pre_inflate_report"),
    /**
     * The name uses plural ICONS, while the string uses singular icon.
     */
    LAUNCHER_ICONS_CHANGE("launcher_icon_change"),
    MAP_STAT("map_stat"),
    /**
     * The string pushes_fallback is plural and omits the ENGINE word of the name.
     */
    PUSH_FALLBACK_ENGINE("pushes_fallback"),
    MUSIC_DOWNLOAD_REMOVAL("music_download_removal"),
    AUDIO_PLAYER_ADS_BANNERS("audio_player_ads_banners"),
    APP_STANDBY_BUCKET("app_standby_bucket"),
    REEF_WATCHER("reef_watcher"),
    THERMAL_STATUS("thermal_status"),
    SPLIT_RAM_USAGE("split_ram_usage"),
    CLIPS_AUTO_PLAY_AFTER_SCROLL("clips_auto_play_after_scroll"),
    CLIPS_ANONYMOUS_REPORT_SENT("clips_anonymous_report_sent"),
    CLIPS_NEWSFEED_BLOCK("clips_newsfeed_block"),
    CLIPS_NEWSFEED_BLOCK_PREFETCH("clips_newsfeed_block_prefetch"),
    CLIPS_END_OF_FEED_REACHED("clips_end_of_feed_reached"),
    CLIP_IN_FEED_PLAYBACK_TIMINGS("clip_in_feed_playback_timings"),
    CLIPS_FEED_BAD_RESPONSE("clips_feed_bad_response"),
    CLIPS_FEED_PAGINATION_METRICS("clips_feed_pagination_metrics"),
    CLIPS_UPLOAD_ERROR("clips_upload_error"),
    MEDIA_PIPELINE("media_pipeline"),
    THREAD_COUNT("thread_count"),
    /**
     * The string adds an account_ prefix to the constant name.
     */
    RELOGIN("account_relogin"),
    CLEAR_CACHE("clear_cache"),
    MARUSIA_SDK_INIT_TIME("marusia_sdk_init_time"),
    MARUSIA_BACKEND_COMMAND_PROCESSING_TIME("marusia_backend_command_processing_time"),
    MSG_NOTIFY_REPLY_ERROR("msg_notify_reply_error"),
    IM_HISTORY_LOAD("im_history_load"),
    OOM_SCORE("oom_score"),
    RECYCLER_ADAPTER_STAT("recycler_adapter_stat"),
    APP_START_DELAYED_PERF_FTR("app_starts_delayed_perf_ftr"),
    FAKE_IAR("fake_iar"),
    UI_RESPONSIVENESS("ui_responsiveness"),
    SCREEN_TIMELINE("screen_timeline"),
    PARALLEL_TASK_STATE("parallel_task_state"),
    /**
     * The string ends in singular metric, while the constant name is plural.
     */
    VKM_PERF_METRICS("vkm_perf_metric"),
    SERIALIZER_CACHE_DB_SIZE("serializer_cache_db_size"),
    IM_DEFERRED_BACKGROUND_SYNC("im_deferred_background_sync"),
    MORPHING_FPS_EVENT("morphing_fps_event"),
    IM_ATTACH_UPLOAD_TIME("im_attach_upload_time"),
    VKM_LOG("vkm_log"),
    MORPHING_SUPPORT_TEST("morphing_support_test"),
    MIN_DIG_CERT_PRESENT("min_dig_cert_present"),
    MY_TARGET_TRACKER_STAT("my_target_tracker_stat"),
    MINI_APP_WITHOUT_REQUEST_ID("mini_app_without_request_id"),
    STORAGE_DIR_SIZE_STAT("storage_dir_size_stat"),
    CACHE_CONTAINER_SIZE_STAT("cache_container_size_stat"),
    PUSH_CHANNELS_MIGRATION("push_channels_migration"),
    IM_ENGINE_ANR("im_engine_anr"),
    MASTER_SERVICE("master_service"),
    IM_CUSTOM_THREAD_INTERRUPTION("im_custom_thread_interruption"),
    FEED_MEDIA_DISCOVER_SWIPE("feed_media_discover_swipe"),
    HTTP_CACHE_STAT("http_cache_stat"),
    COMPOSE_START_TIME("compose_start_time"),
    DB_FILE_MIGRATION("db_file_migration"),
    OAT_FILE_STAT("oat_file_stat"),
    AGG_EVENT("agg_event"),
    VIDEO_TECH("video_tech"),
    PUSH_CANCEL_REASON("push_cancel_reason"),
    PUSH_SETTINGS_MIGRATION("push_settings_migration"),
    WEB_VIEW_FRAGMENT_EVENTS("web_view_fragment_events"),
    RUSTORE_LOST_USER("rustore_lost_user"),
    FCM_ERROR_HANDLER("fcm_error_handler"),
    ECOMM_PERF_FTR("ecomm_perf_ftr"),
    MESSENGER_LOADING_SUCCESS_RATE("messenger_loading_success_rate"),
    IMAGE_LOADING_STATUS("image_loading_status"),
    /**
     * The string network_perf shares only the word network with the constant name, so a rename or
     * search must account for both spellings.
     */
    COLD_START_NETWORK_VIOLATION("network_perf"),
    VIDEO_TECH_BUGREPORT("video_tech_bugreport"),
    SCREEN_THERMAL_STATUS_CHANGE("screen_thermal_status_change"),
    AUDIO_MAIN_NAVIGATION_EVENTS("audio_main_navigation_events"),
    DATING_STANDALONE_NOTIFICATION_CHANNEL("dating_standalone_notification_channel"),
    VIDEO_CODEC_CAPABILITY("video_codec_capability"),
    VIDEO_PERF_EVENT("video_perf_event"),
    /**
     * This entry and MANIFEST_VALIDATION_ERROR_EVENT drop the trailing EVENT from their strings,
     * while other _EVENT entries such as MORPHING_FPS_EVENT keep it.
     */
    MANIFEST_LOAD_DURATION_EVENT("manifest_load_duration"),
    MANIFEST_VALIDATION_ERROR_EVENT("manifest_validation_error"),
    APPLOVIN_INITIALIZATION("applovin_initialization"),
    FEED_IMAGE_LOADING("feed_image_loading"),
    AUTHORS_CATALOG_PAGINATION_LOADER_VISIBLE_EVENT("authors_catalog_pagination_loader_visible_event"),
    VIDEO_TECH_CODECS("video_tech_codecs"),
    ASSERTIONS("assertions"),
    NATIVE_LIB_ERROR("native_lib_error"),
    FEED_APPLOVIN_LOAD_FAIL("feed_applovin_load_fail"),
    VIDEO_PLAYBACK_ERROR("video_playback_error"),
    IN_APP_UPDATE("in_app_update"),
    OVERLAY_MENU_BUTTON_GRAVITY_CHANGE("overlay_menu_button_gravity_change"),
    AD_SLOTS_TYPE_MISMATCH("ad_slots_type_mismatch"),
    VIDEO_IN_APP_REVIEW("video_in_app_review"),
    AUDIO_DASH_CHUNK_LOAD_EVENT("audio_dash_chunk_load_event"),
    FEED_APPLOVIN_SKELETON_TIMING("feed_applovin_skeleton_timing"),
    AUDIENCE_RESEARCH("audience_research"),
    GZIP_ENCODE_STAT("gzip_encode_stat"),
    /**
     * The trailing comma after the last entry is legal Kotlin and lets new entries be appended
     * without editing this line. No semicolon is needed because the enum declares nothing after
     * its constants.
     */
    SSE_METRICS("sse_metrics"),
}
