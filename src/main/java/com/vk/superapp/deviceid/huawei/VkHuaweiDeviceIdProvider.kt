/*
 * Feeds the Huawei advertising identifier into the shared base provider, which gets this
 * provider's log tag, preference key and "oaid" stats key through the overrides below.
 */
package com.vk.superapp.deviceid.huawei

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.vk.superapp.api.analytics.VkBaseDeviceIdProvider

object VkHuaweiDeviceIdProvider : VkBaseDeviceIdProvider() {
    private val preferenceKey = "huaweiDeviceId"
    private val logTag = "huaweiDeviceId"

    override val deviceIdLogTag = logTag
    override val deviceIdPreferenceKey = preferenceKey
    override val statsKey = "oaid"

    override fun isProviderAvailable(context: Context): Boolean =
        AdvertisingIdClient.isAdvertisingIdAvailable(context)

    /**
     * Any exception thrown by the client call is not caught here and reaches the caller.
     */
    override fun loadDeviceId(context: Context): String? = AdvertisingIdClient.getAdvertisingIdInfo(context).id
}
