/*
 * Feeds the pixel configuration with a code taken from the cached A/B config's feature toggles and
 * with the device id; both getters re-read their source on every access instead of storing the
 * values.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.base.pixel.PixelConfigParamsProvider
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import javax.inject.Inject

class PixelConfigParamsProviderImpl @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val deviceIdProvider: DeviceIdProvider
) : PixelConfigParamsProvider {

    override val vkPixelCode: String
        get() = abConfigProvider.provideAbTestConfigCached().featureToggles.vkPixelCode
    override val deviceId: String get() = deviceIdProvider.deviceId
}
