/*
 * Turns resolved services into external auth providers, keeping only those whose package name and
 * signing digest both match a trusted-provider entry, and carrying over that entry's weight.
 */
package com.vk.silentauth.client

import android.content.ComponentName
import android.content.Context
import android.content.pm.ResolveInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.api.dto.auth.silentauthprovider.AuthSilentAuthProvider

object VkTrustedAppsUtils {

    fun mapResolveInfoItems(
        context: Context,
        resolveInfoItems: Collection<ResolveInfo>,
        force: Boolean
    ): List<VkExternalAuthProviderInfo> {
        // With force set, the cache may fetch from the network and block when it holds nothing
        // yet.
        val providers: List<AuthSilentAuthProvider> = VkTrustedProvidersCache.getSilentAuthProviders(force)
        val serviceInfoItems = resolveInfoItems.mapNotNull { it.serviceInfo }

        return serviceInfoItems.mapNotNull { serviceInfo ->
            val digest = SilentAuthInfoUtils.calculateDigestHex(context, serviceInfo.packageName)
            // The first matching entry supplies the weight; a service with no match gives null and
            // is dropped by mapNotNull.
            val trustedApp = providers.firstOrNull {
                (serviceInfo.packageName == it.appPackage) && (digest == it.appSha)
            }
            val serviceInfoComponentName = ComponentName(serviceInfo.packageName, serviceInfo.name)
            trustedApp?.let { VkExternalAuthProviderInfo(serviceInfoComponentName, trustedApp.weight) }
        }
    }
}
