/*
 * Sends the category screen's analytics. An ad click forwards each given pixel through the pixel
 * engine. A screen show sends a view-category pixel event built from the current pixel settings
 * and the category id, which may be null.
 */
package com.selmetec.youla.categories.domain

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.base.pixel.PixelAnalytics
import com.selmetec.youla.base.pixel.models.EventType
import com.selmetec.youla.base.pixel.models.VkPixelEvent
import javax.inject.Inject

class CategorySearchAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder,
    private val pixelEngine: PixelEngine,
    private val pixelAnalytics: PixelAnalytics
) : BaseAnalytics(analyticsHolder) {

    /**
     * An empty list sends nothing; pixels are sent in list order, one call each.
     */
    fun adClick(pixels: List<String>) {
        for (pixel in pixels) {
            pixelEngine.sendPixel(pixel)
        }
    }

    fun categoryScreenShow(categoryId: String?) {
        pixelAnalytics.sendEvent(
            VkPixelEvent(
                pixelAnalytics.pixelAnalyticsSettings,
                EventType.VIEW_CATEGORY,
                categoryId
            )
        )
    }
}
