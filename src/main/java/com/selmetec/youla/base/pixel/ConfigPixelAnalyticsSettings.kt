/*
 * Exposes the device ID and pixel code from PixelConfigParamsProvider as pixel settings, reading
 * each from the provider once, on first access.
 */
package com.selmetec.youla.base.pixel

import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings
import javax.inject.Inject

class ConfigPixelAnalyticsSettings @Inject constructor(
    private val params: PixelConfigParamsProvider
) : PixelAnalyticsSettings {
    override val deviceId: String by lazy { params.deviceId }
    override val pixelCode: String by lazy { params.vkPixelCode }
}
