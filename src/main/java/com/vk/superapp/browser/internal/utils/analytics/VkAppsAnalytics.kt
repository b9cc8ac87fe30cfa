package com.vk.superapp.browser.internal.utils.analytics

import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxAction
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxEvent
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxType
import com.vk.superapp.bridges.superappAnalytics

/**
 * Analytics of one opened mini app: its settings boxes go to the analytics bridge. The VK Connect
 * screen steps have no bridge event, so they record nothing.
 */
open class VkAppsAnalytics(
    private val appId: Long,
    private val source: String? = null,
    private val trackCode: String? = null
) {

    open fun addSettingsBoxEvent(type: MiniAppSettingsBoxType, action: MiniAppSettingsBoxAction) {
        superappAnalytics.trackMiniAppSettingsBox(MiniAppSettingsBoxEvent(appId, type, action, source, trackCode))
    }

    /** The same event named by the bridge's strings, e.g. "get_geodata" and "allow". */
    fun addSettingsBoxEvent(type: String, action: String) {
        addSettingsBoxEvent(
            MiniAppSettingsBoxType.valueOf("SETTINGS_BOX_" + type.uppercase()),
            MiniAppSettingsBoxAction.valueOf(action.uppercase())
        )
    }

    open fun onVkConnectShow() = Unit

    open fun onVkConnectClose() = Unit

    open fun onVkConnectAccepted() = Unit

    open fun onVkConnectConsentShow() = Unit

    open fun onVkConnectPrivacyShow() = Unit

    open fun onVkConnectTermsShow() = Unit

    open fun onVkConnectServicePrivacyShow() = Unit

    open fun onVkConnectServiceTermsShow() = Unit
}
