/*
 * Picks the API host from a feature toggle and passes it to SuperappApiCore.
 */
package com.vk.superapp

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.toggle.anonymous.SakFeatures

object HostToggleResolver {
    fun chooseHostWithToggle() {
        val host = if (SakFeatures.Type.FEATURE_CHOOSE_HOST.hasFeatureEnabled()) "vk.ru" else "vk.com"
        SuperappApiCore.setVKHostInternal(host)
    }
}
