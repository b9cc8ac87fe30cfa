/*
 * Reports category-search actions in three ways: ad clicks send their pixel strings straight to
 * PixelEngine, category taps queue a search tracker event through BaseAnalytics, and category
 * screen views send a VIEW_CATEGORY pixel event built from the PixelAnalytics settings.
 */
package com.selmetec.youla.categories.impl.internal.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.data.model.category.Category
import timber.log.Timber
import javax.inject.Inject

class CategorySearchAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker,
    private val pixelEngine: PixelEngine,
    private val pixelAnalytics: PixelAnalytics
) : BaseAnalytics(analyticsHolder) {

    fun adClick(pixels: List<String>) {
        pixels.forEach(pixelEngine::sendPixel)
    }

    fun categoryClick(category: Category, parent: Category?) {
        val parentCategoryId = parent?.id
        val categoryId = category.id
        // A category without an id is logged to Timber as an error and produces no event.
        if (categoryId == null) {
            Timber.e(IllegalArgumentException("category without id $category"))
            return
        }

        // A null or blank parent id queues element "category" with one value; otherwise element
        // "subcategory" carries both ids, so parent "p1" and child "c7" give category=p1 and
        // subcategory=c7.
        if (parentCategoryId.isNullOrBlank()) {
            queueYTrackerEvent("search", "search") {
                element("category")
                actionClick()
                values { put("category", categoryId) }
            }
        } else {
            queueYTrackerEvent("search", "search") {
                element("subcategory")
                actionClick()
                values {
                    put("category", parentCategoryId)
                    put("subcategory", categoryId)
                }
            }
        }
    }

    fun categoryScreenShow(categoryId: String?) {
        // A null categoryId is passed into the event unchanged.
        val pixelEvent = VkPixelEvent(
            pixelAnalytics.pixelAnalyticsSettings,
            PixelEventType.VIEW_CATEGORY,
            categoryId
        )
        pixelAnalytics.sendEvent(pixelEvent)
    }

}
