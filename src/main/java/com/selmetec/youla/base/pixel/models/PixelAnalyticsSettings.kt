package com.selmetec.youla.base.pixel.models

/**
 * Supplies the pixel code and device id for the p and device_id URL parameters.
 */
interface PixelAnalyticsSettings {
    val pixelCode: String
    val deviceId: String
}
