/*
 * Reports the show and the new-ad click of the promo screen in product creation, both under
 * category create and subcategory promo_create. The two events differ only in their action. Both
 * carry the same values object with the source screen label.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.models.analytics.SourceScreen
import javax.inject.Inject
import org.json.JSONObject

class CreateProductPromoAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    companion object {
        private const val CATEGORY_CREATE = "create"
        private const val SUBCATEGORY_PROMO_CREATE = "promo_create"

        private const val VALUE_SOURCE_SCREEN = "source_screen"
    }

    fun createProductPromoShow(sourceScreen: SourceScreen) =
        queueYTrackerEvent(
            createYTrackerEvent(CATEGORY_CREATE, SUBCATEGORY_PROMO_CREATE)
                .actionShow()
                .values(prepareValues(sourceScreen))
        )

    fun createProductPromoNewAdClick(sourceScreen: SourceScreen) =
        queueYTrackerEvent(
            createYTrackerEvent(CATEGORY_CREATE, SUBCATEGORY_PROMO_CREATE)
                .actionClick()
                .values(prepareValues(sourceScreen))
        )

    /**
     * putOpt leaves the key out if the label is null, which gives an empty values object.
     */
    private fun prepareValues(sourceScreen: SourceScreen): JSONObject =
        JSONObject().putOpt(VALUE_SOURCE_SCREEN, sourceScreen.label)
}
