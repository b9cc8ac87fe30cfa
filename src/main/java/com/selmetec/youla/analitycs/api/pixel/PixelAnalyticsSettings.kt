/*
 * Supplies the pixel code and device id that events put into their URLs.
 */
package com.selmetec.youla.analitycs.api.pixel

interface PixelAnalyticsSettings {
    val pixelCode: String
    val deviceId: String
}
