/*
 * Works out, once per instance, which extra OAuth services may be offered. Only ESIA can be added,
 * and only when two things hold: the remote OAuth feature toggle must be on and name "esia", and
 * the ESIA library must be present.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.toggle.anonymous.SakFeatures

class OauthPresenterDelegate(context: Context) {

    init {
        context.applicationContext
    }

    /**
     * The lazy block runs on the first read of availableOauthServices and caches its list. Toggle
     * changes after that point are not picked up by this instance.
     */
    private val availableServices = lazy {
        val maxAdditionalServices = 2
        val services = ArrayList<VkOAuthService>(maxAdditionalServices)

        if (isOauthToggleEnabled()) {
            if (OAuthLibsInfo.isDependencyAdded(VkOAuthService.ESIA)) {
                services += VkOAuthService.ESIA
            }
        }

        services
    }

    private fun isOauthToggleEnabled(): Boolean {
        val targetPlatform = esiaServiceName
        val toggle = SakFeatures.getManagerSak().getFeature(SakFeatures.Type.FEATURE_OAUTH_TOGGLE)
        // The toggle value is a comma-separated list. For example, "ok,esia" becomes {"ok",
        // "esia"}, which contains "esia" and gives true. A missing toggle or a missing value gives
        // false.
        val toggleValues = toggle?.value?.split(',')?.toSet()
        return toggle != null && toggle.enable && toggleValues != null && toggleValues.contains(targetPlatform)
    }

    val availableOauthServices: List<VkOAuthService>
        get() = availableServices.value

    companion object {

        private const val esiaServiceName = "esia"
    }
}
