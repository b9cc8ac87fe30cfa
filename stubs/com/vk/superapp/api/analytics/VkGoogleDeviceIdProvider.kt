// Stand-in for the maker's SuperApp SDK Google advertising-id provider (com.vk.superapp.api.analytics.VkGoogleDeviceIdProvider): reads the id
// through Google Play services' advertising-id client.
package com.vk.superapp.api.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object VkGoogleDeviceIdProvider : VkBaseDeviceIdProvider() {
    override val deviceIdLogTag = "googleDeviceId"
    override val deviceIdPreferenceKey = "googleDeviceId"
    override val statsKey = "gaid"

    override fun isProviderAvailable(context: Context): Boolean = true

    override fun loadDeviceId(context: Context): String? {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return if (info.isLimitAdTrackingEnabled) null else info.id
    }
}
