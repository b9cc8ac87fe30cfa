/*
 * Gives the vendor config a lazily built list of device-id providers, so the Google and Huawei
 * provider objects are first touched only when that list is read.
 */
package com.vk.superapp

import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.api.analytics.VkBaseDeviceIdProvider
import com.vk.superapp.api.analytics.VkGoogleDeviceIdProvider
import com.vk.superapp.core.vendor.SuperappVendorConfig
import com.vk.superapp.deviceid.huawei.VkHuaweiDeviceIdProvider

@InternalVkSdkApi
public object SuperappVendorConfigFactory : VendorConfigProvider {

    private fun collectDeviceIdProviders(): List<VkBaseDeviceIdProvider> {
        // Any Throwable raised while reaching either object becomes null, and listOfNotNull then
        // drops it, keeping Google before Huawei.
        fun googleProvider(): VkBaseDeviceIdProvider? = runCatching { VkGoogleDeviceIdProvider }.getOrNull()
        fun huaweiProvider(): VkBaseDeviceIdProvider? = runCatching { VkHuaweiDeviceIdProvider }.getOrNull()

        return listOfNotNull(googleProvider(), huaweiProvider())
    }

    override fun getVendorConfig(): SuperappVendorConfig {
        return SuperappVendorConfig(lazy { collectDeviceIdProviders() })
    }
}
