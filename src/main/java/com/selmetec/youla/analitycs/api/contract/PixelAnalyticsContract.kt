/*
 * Defines two distinct integer pixel event codes, 100 and 200.
 */
package com.selmetec.youla.analitycs.api.contract

object PixelAnalyticsContract {
     const val PIXEL_CLICK_EVENT: Int = 100
     const val PIXEL_SHOW_EVENT: Int = 200
}
