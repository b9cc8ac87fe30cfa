/*
 * Source of the device ID and pixel code that ConfigPixelAnalyticsSettings reads lazily.
 */
package com.selmetec.youla.base.pixel

interface PixelConfigParamsProvider {
    val deviceId: String
    val vkPixelCode: String
}
