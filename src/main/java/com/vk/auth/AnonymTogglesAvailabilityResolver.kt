/*
 * Gates an upstream stream on two anonymous feature flags and splits OAuth services into enabled
 * and disabled lists. The gating method turns each flag into a stream that starts with its current
 * value, follows later changes, and falls back to a fixed value on timeout. It passes upstream
 * items through only while at least one flag is on. The splitting method reads the OAuth-list
 * feature's arguments as service names and checks each given service against them.
 */
package com.vk.auth

import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthServiceInfo
import com.vk.superapp.core.utils.VKCLogger
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

internal class AnonymTogglesAvailabilityResolver {

    /**
     * combineLatest emits nothing until all three sources have emitted once, so startWithItem
     * makes both flag streams emit at subscription. Example: both flags false, so nothing passes.
     * The OAuth flag then turns true, and the latest upstream value is emitted.
     */
    fun <T> combineUntilListToggleEnabledWithTimeout(
        timeout: Long,
        timeUnit: TimeUnit,
        observable: Observable<T>
    ): Observable<T> {
        val oauthListType = SakFeatures.Type.FEATURE_VKC_AVAILABLE_OAUTH_LIST
        val oauthListEnabled = oauthListType
            .observeFeatureEnabled()
            .startWithItem(SakFeatures.managerSak.isFeatureEnabled(oauthListType))
            .timeout(timeout, timeUnit, Observable.just(oauthListType.hasFeatureEnabled()))
            .distinctUntilChanged()
        val smartFlowType = SakFeatures.Type.VKC_SMARTFLOW_INTERNAL_ANDROID
        val smartFlowEnabled = smartFlowType
            .observeFeatureEnabled()
            .startWithItem(SakFeatures.managerSak.isFeatureEnabled(smartFlowType))
            .timeout(timeout, timeUnit, Observable.just(smartFlowType.hasFeatureEnabled()))
            .distinctUntilChanged()
        return Observable.combineLatest(observable, oauthListEnabled, smartFlowEnabled, ::Triple)
            .filter { (_, oauthEnabled, smartFlowEnabled) -> oauthEnabled || smartFlowEnabled }
            .map { (identifiers) -> identifiers }
    }

    data class EnabledAndDisabledOAuthServices(
        val enabledServices: List<VkOAuthServiceInfo> = listOf(),
        val disabledServices: List<VkOAuthServiceInfo> = listOf()
    )

    /**
     * A null list gives two empty lists. If the flag is off or the feature is absent, every
     * mappable service goes to disabledServices.
     */
    fun filterAvailableOAuthServices(
        services: List<VkOAuthService>?
    ): EnabledAndDisabledOAuthServices {
        if (services == null) return EnabledAndDisabledOAuthServices()
        val oauthListType = SakFeatures.Type.FEATURE_VKC_AVAILABLE_OAUTH_LIST
        if (SakFeatures.managerSak.isFeatureEnabled(oauthListType).not()) {
            VKCLogger.d("[OauthServicesAvailabilityResolver] OAuth list feature disabled")
            return EnabledAndDisabledOAuthServices(
                disabledServices = services.mapNotNull { service -> VkOAuthServiceInfo.fromOAuthService(service) }
            )
        }
        val feature = SakFeatures.managerSak.getFeature(oauthListType)
        if (feature == null) {
            VKCLogger.d("[OauthServicesAvailabilityResolver] OAuth list feature disabled")
            return EnabledAndDisabledOAuthServices(
                disabledServices = services.mapNotNull { service -> VkOAuthServiceInfo.fromOAuthService(service) }
            )
        }
        /**
         * Null arguments give an empty set, which puts every service into the disabled list.
         */
        val availableServices = feature.toArguments()?.toVkOAuthServices() ?: emptySet()

        val enabledServices = services.filter { it in availableServices }
        /**
         * Subtracting a set removes every occurrence of an enabled service and keeps the input
         * order of the rest.
         */
        val disabledServices = services - enabledServices.toSet()
        return EnabledAndDisabledOAuthServices(
            enabledServices = enabledServices.mapNotNull { service ->
                VkOAuthServiceInfo.fromOAuthService(service)
            },
            disabledServices = disabledServices.mapNotNull { service ->
                VkOAuthServiceInfo.fromOAuthService(service)
            },
        )
    }

    companion object {
        /**
         * Unknown names are dropped rather than failing, and duplicates collapse in the set.
         */
        private fun List<String>.toVkOAuthServices(): Set<VkOAuthService> =
            mapNotNull { VkOAuthService.valueOfByServiceName(it) }.toSet()
    }

}
