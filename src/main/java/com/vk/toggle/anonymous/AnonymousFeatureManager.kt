/*
 * Wraps the toggle manager for toggles used while no user is logged in, and falls back to the
 * "anonymous" storage name when init gets an empty one. Feature checks always return the parent
 * manager's answer. In non-release builds, if isLoggedIn reports true and the toggle is not on the
 * allowed list, a call that throws IllegalStateException is posted to the main thread. trySync
 * refreshes toggles only when the parent allows syncing and the login state permits it.
 */
package com.vk.toggle.anonymous

import android.text.TextUtils
import com.vk.core.apps.BuildInfo
import com.vk.core.util.UiThreadUtils
import com.vk.toggle.FeatureManager
import com.vk.toggle.internal.ToggleManager

/**
 * isLoggedIn is called on every isFeatureEnabled check, while ignoreLoggedInState is read only by
 * trySync.
 */
class AnonymousFeatureManager(
    private val ignoreLoggedInState: Boolean,
    private val isLoggedIn: () -> Boolean
) : ToggleManager("anonymous") {

    companion object {
        /**
         * Название хранилища используемое для анонимных тумблеров
         */
        const val DEFAULT_ANONYMOUS_STORAGE_NAME = "anonymous"

        /**
         * Тумблеры, к которым разрешено обращаться через анонимный менеджер.
         */
        private val allowedAnonymousToggles by lazy { buildAllowedAnonymousToggles() }

        /**
         * Добавь тумблер в [buildAllowedAnonymousToggles], если он пишет такую ошибку:
         * ```
         * java.lang.IllegalStateException: Access to Anonymous toggles when user is logged in.
         * ```
         */
        private fun FeatureManager.FeatureType.reportLoggedInAccess() {
            // This runs inside the block posted to the main thread, so the exception is raised
            // there and not in the caller of isFeatureEnabled.
            error("Access to Anonymous toggles when user is logged in. $key")
        }

        /**
         * Built once, on first use through lazy, and read only by the non-release check in
         * isFeatureEnabled.
         */
        private fun buildAllowedAnonymousToggles() = listOf(
            SakFeatures.Type.FEATURE_TEST_ANONYMOUS_TOGGLE,
            SakFeatures.Type.GET_USER_INFO_CUT_OFF_FROM_AUTH,
            SakFeatures.Type.FEATURE_STRONG_PASSWORD,
            SakFeatures.Type.FEATURE_VKC_SMARTFLOW_METHODS_CACHE,
            SakFeatures.Type.FEATURE_SIGN_ANONYMOUS_TOKEN,
            SakFeatures.Type.FEATURE_VKC_LIBVERIFY_CALLIN_AUTH,
            SakFeatures.Type.FEATURE_VKC_LIBVERIFY_CALLIN_REG,
            SakFeatures.Type.FEATURE_VKC_AVAILABLE_OAUTH_LIST,
            SakFeatures.Type.FEATURE_CORE_COMPANION_DEVICE_ID,
            SakFeatures.Type.FEATURE_CORE_STAT_FLUSH_ON_CLEAR,
            SakFeatures.Type.FEATURE_CHOOSE_HOST,
            SakFeatures.Type.INVITE_LINKS,
            SakFeatures.Type.LOGOUT_DEBOUNCE,
            SakFeatures.Type.FEATURE_VKM_SESSION_MANAGEMENT,
            SakFeatures.Type.VKC_CREATE_ACCOUNT,
            SakFeatures.Type.FEATURE_VKM_MULTI_ACCOUNT,
            SakFeatures.Type.FEATURE_VKM_MULTI_ACCOUNT_BETA,
            SakFeatures.Type.VKC_LIBVERIFY_SESSION,
            SakFeatures.Type.VKC_SDK_SESSION_MANAGEMENT,
            SakFeatures.Type.VKC_LIBVERIFY_CONF_CHANGE,
            SakFeatures.Type.VKC_HITMAN_CAPTCHA_ANDROID,
            SakFeatures.Type.VKC_BACKUP_SAVING,
            SakFeatures.Type.VKC_BACKUP_SENDING,
            SakFeatures.Type.USERS_STORE_ONLY_CACHE,
            SakFeatures.Type.VKC_LIBVERIFY_FACTORS_KZ,
            SakFeatures.Type.VKC_PHONE_HINT_IM,
            SakFeatures.Type.VKC_PHONE_HINT_INNER,
            SakFeatures.Type.VOIP_JOIN_TO_CALL_BY_PASSWORD_ANON,
            SakFeatures.Type.VKC_PHONE_REUSE_AUTH,
            SakFeatures.Type.FEATURE_NETWORK_REPORT_CONFIG,
            SakFeatures.Type.NEW_GEOBLOCK_ERROR,
            SakFeatures.Type.VIDEO_FB_INIT_TYPE,
            SakFeatures.Type.VKC_RESTORE_TO_VK_ID_HOST,
            SakFeatures.Type.SAK_MAX_MESSENGER_INSTALL,
            SakFeatures.Type.SAK_PASSWORD_AUTO_COMPLETE_ANDROID,
            SakFeatures.Type.VKC_ONEPASS_PROMO,
            SakFeatures.Type.AUDIO_VIDEO_TRACK_ADD,
            SakFeatures.Type.AUDIO_VIDEO_CARD_TRACK_NOTE,
            SakFeatures.Type.AUDIO_VIDEO_RELATED_TRACKS,
            SakFeatures.Type.VIDEO_FIX_MINIPLAYER_HEADSET
        )
    }

    @Synchronized
    override fun init(config: Config) {
        // For example, a storageName of "" makes the parent start with "anonymous", and the early
        // return stops a second init.
        if (TextUtils.isEmpty(config.storageName)) {
            super.init(config.copy(storageName = DEFAULT_ANONYMOUS_STORAGE_NAME))
            return
        }

        // A non-empty name is kept, but the parent still receives a copy of the config.
        super.init(config.copy())
    }

    override fun isFeatureEnabled(type: FeatureManager.FeatureType): Boolean {
        if (isLoggedIn()) {
            // The check is skipped in release builds and for listed toggles, so it only reports
            // misuse and never blocks the read.
            if (!BuildInfo.isReleaseApp() && !allowedAnonymousToggles.contains(type)) {
               UiThreadUtils.postOnMainThread { type.reportLoggedInAccess() }
            }
        }
        // The result does not depend on login state or on the list.
        return super.isFeatureEnabled(type)
    }

    fun trySync(isLoggedIn: Boolean) {
        // The isLoggedIn parameter shadows the constructor lambda here. For example, with
        // ignoreLoggedInState false and true passed in, no update happens.
        if (canSync() && (ignoreLoggedInState || !isLoggedIn)) {
            updateToggles()
        }
    }
}
