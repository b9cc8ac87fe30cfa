// Stand-in for the maker's auth SDK toggle set (com.vk.toggle.anonymous.SakFeatures): the anonymous toggles the sign-in code reads, served by one AnonymousFeatureManager.
package com.vk.toggle.anonymous

import com.vk.toggle.FeatureManager
import com.vk.toggle.garbage.FeatureSet
import io.reactivex.rxjava3.core.Observable

object SakFeatures : FeatureSet {

    @get:JvmName("managerSakInstance")
    val managerSak: AnonymousFeatureManager by lazy { AnonymousFeatureManager(false) { false } }

    fun getManagerSak(): AnonymousFeatureManager = managerSak

    override fun getKeys(): List<String> = Type.values().map { it.key }

    enum class Type(override val key: String) : FeatureManager.FeatureType {
        AUDIO_VIDEO_CARD_TRACK_NOTE("audio_video_card_track_note"),
        AUDIO_VIDEO_RELATED_TRACKS("audio_video_related_tracks"),
        AUDIO_VIDEO_TRACK_ADD("audio_video_track_add"),
        FEATURE_CHOOSE_HOST("choose_host"),
        FEATURE_CORE_COMPANION_DEVICE_ID("core_companion_device_id"),
        FEATURE_CORE_STAT_FLUSH_ON_CLEAR("core_stat_flush_on_clear"),
        FEATURE_NETWORK_REPORT_CONFIG("network_report_config"),
        FEATURE_OAUTH_TOGGLE("oauth_toggle"),
        FEATURE_SIGN_ANONYMOUS_TOKEN("sign_anonymous_token"),
        FEATURE_STRONG_PASSWORD("strong_password"),
        FEATURE_TEST_ANONYMOUS_TOGGLE("test_anonymous_toggle"),
        FEATURE_VKC_AVAILABLE_OAUTH_LIST("vkc_available_oauth_list"),
        FEATURE_VKC_LIBVERIFY_CALLIN_AUTH("vkc_libverify_callin_auth"),
        FEATURE_VKC_LIBVERIFY_CALLIN_REG("vkc_libverify_callin_reg"),
        FEATURE_VKC_SMARTFLOW_METHODS_CACHE("vkc_smartflow_methods_cache"),
        FEATURE_VKM_MULTI_ACCOUNT("vkm_multi_account"),
        FEATURE_VKM_MULTI_ACCOUNT_BETA("vkm_multi_account_beta"),
        FEATURE_VKM_SESSION_MANAGEMENT("vkm_session_management"),
        GET_USER_INFO_CUT_OFF_FROM_AUTH("get_user_info_cut_off_from_auth"),
        INVITE_LINKS("invite_links"),
        LOGOUT_DEBOUNCE("logout_debounce"),
        NEW_GEOBLOCK_ERROR("new_geoblock_error"),
        SAK_MAIL_PROMO_MAX("sak_mail_promo_max"),
        SAK_MAX_MESSENGER_INSTALL("sak_max_messenger_install"),
        SAK_PASSWORD_AUTO_COMPLETE_ANDROID("sak_password_auto_complete_android"),
        USERS_STORE_ONLY_CACHE("users_store_only_cache"),
        VIDEO_FB_INIT_TYPE("video_fb_init_type"),
        VIDEO_FIX_MINIPLAYER_HEADSET("video_fix_miniplayer_headset"),
        VKC_AUTH_COMMON_REFACTOR("vkc_auth_common_refactor"),
        VKC_BACKUP_SAVING("vkc_backup_saving"),
        VKC_BACKUP_SENDING("vkc_backup_sending"),
        VKC_CREATE_ACCOUNT("vkc_create_account"),
        VKC_DISABLE_REFRESH_FOR_STAT("vkc_disable_refresh_for_stat"),
        VKC_HITMAN_CAPTCHA_ANDROID("vkc_hitman_captcha_android"),
        VKC_LIBVERIFY_CONF_CHANGE("vkc_libverify_conf_change"),
        VKC_LIBVERIFY_FACTORS_KZ("vkc_libverify_factors_kz"),
        VKC_LIBVERIFY_SESSION("vkc_libverify_session"),
        VKC_ONEPASS_PROMO("vkc_onepass_promo"),
        VKC_PHONE_HINT_IM("vkc_phone_hint_im"),
        VKC_PHONE_HINT_INNER("vkc_phone_hint_inner"),
        VKC_PHONE_REUSE_AUTH("vkc_phone_reuse_auth"),
        VKC_RESTORE_TO_VK_ID_HOST("vkc_restore_to_vk_id_host"),
        VKC_SDK_SESSION_MANAGEMENT("vkc_sdk_session_management"),
        VKC_SMARTFLOW_INTERNAL_ANDROID("vkc_smartflow_internal_android"),
        VKC_SMARTFLOW_OK_ANDROID("vkc_smartflow_ok_android"),
        VOIP_JOIN_TO_CALL_BY_PASSWORD_ANON("voip_join_to_call_by_password_anon");

        override fun hasFeatureEnabled(): Boolean = managerSak.isFeatureEnabled(this)

        override fun observeFeatureEnabled(): Observable<Boolean> = managerSak.observeIsFeatureEnabled(this)
    }
}
