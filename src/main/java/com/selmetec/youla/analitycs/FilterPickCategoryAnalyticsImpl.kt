/*
 * Reports category picking in search: clicks and screen shows for the category list and for
 * suggested categories. Each event is built by nesting createYTrackerEvent, a click or show
 * action, an element name, optional previous-source data and a values object. Ids arrive as
 * strings and are sent as numbers.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.filters.domain.analytic.FilterPickCategoryAnalytics
import org.json.JSONObject
import javax.inject.Inject

class FilterPickCategoryAnalyticsImpl @Inject constructor(analyticsHolder: AnalyticsHolder) :
    BaseAnalytics(analyticsHolder), FilterPickCategoryAnalytics{

    /**
     * toIntOrNull gives null for a non-numeric id, and putOpt then drops the key. For example,
     * "15" sends category_id 15, while "abc" sends an empty values object.
     */
    override fun categoryItemClick(categoryId: String, prevSource: Source) {
        val data = values(
            sources(
                element(
                    actionClick(
                        createYTrackerEvent("search", "category")
                    ),
                    "category_button"
                ),
                Sources(previousSource = prevSource)
            ),
            JSONObject().putOpt("category_id", categoryId.toIntOrNull())
        )
        queueYTrackerEvent(data)
    }

    /**
     * Only this method and categoryItemClick attach the previous source; the subcategory and
     * suggest events do not.
     */
    override fun categoryScreenShow(prevSource: Source) {
        val data = sources(
            element(
                actionShow(
                    createYTrackerEvent("search", "category")
                ),
                "screen"
            ),
            Sources(previousSource = prevSource)
        )
        queueYTrackerEvent(data)
    }

    override fun suggestsScreenShow() {
        val data = element(
            actionShow(
                createYTrackerEvent("search", "suggested_categories")
            ),
            "screen"
        )
        queueYTrackerEvent(data)
    }

    /**
     * Shares the "category_button" element with categoryItemClick and differs from it by the added
     * subcategory_id and the missing source.
     */
    override fun subcategoryItemClick(categoryId: String, subcategoryId: String) {
        val data = values(
            element(
                actionClick(
                    createYTrackerEvent("search", "category")
                ),
                "category_button"
            ),
            JSONObject()
                .putOpt("category_id", categoryId.toIntOrNull())
                .putOpt("subcategory_id", subcategoryId.toIntOrNull())
        )
        queueYTrackerEvent(data)
    }

    /**
     * position is a non-null Int, so putOpt always writes it, while each id is dropped on its own
     * when it is not numeric.
     */
    override fun categorySuggestItemClick(categoryId: String, subcategoryId: String, position: Int) {
        val data = values(
            element(
                actionClick(
                    createYTrackerEvent("search", "suggested_categories")
                ),
                "category"
            ),
            JSONObject()
                .putOpt("category_id", categoryId.toIntOrNull())
                .putOpt("subcategory_id", subcategoryId.toIntOrNull())
                .putOpt("position", position)
        )
        queueYTrackerEvent(data)
    }
}
