/*
 * Supplies the pixel analytics device id and pixel code, each read once on first access and cached
 * for this object's lifetime.
 */
package com.selmetec.youla.analitycs.pixel

import com.selmetec.youla.base.pixel.models.PixelAnalyticsSettings
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.network.providers.DeviceIdProvider

import javax.inject.Inject

class ConfigPixelAnalyticsSettings @Inject constructor(
    abTestProvider: AbConfigProvider,
    deviceIdProvider: DeviceIdProvider
) : PixelAnalyticsSettings {

    private val pixelCodeLazy by lazy {
        abTestProvider.provideAbTestConfig().featureToggles.vkPixelCode
    }

    private val deviceIdLazy by lazy {
        // A null device id is cached as an empty string and is never re-read.
        deviceIdProvider.deviceId ?: ""
    }

    override val deviceId: String
        get() = deviceIdLazy
    override val pixelCode: String
        get() = pixelCodeLazy
}
