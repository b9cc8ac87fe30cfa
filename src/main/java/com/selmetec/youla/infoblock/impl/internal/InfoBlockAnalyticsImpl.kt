/*
 * Sends banner analytics events for info blocks through the queue inherited from BaseAnalytics.
 * Both click and show build a y-tracker event with category "banner" and the feature as
 * subcategory, set their own action, and attach a placement string derived from the screen. The
 * placement mapping is a `when` expression over the screen enum, so it must be exhaustive and
 * adding a screen value will not compile until it gets a placement here.
 */
package com.selmetec.youla.infoblock.impl.internal

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.infoblock.api.InfoBlockAnalytics
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import javax.inject.Inject

/**
 * The tracker is passed straight to the BaseAnalytics constructor.
 */
internal class InfoBlockAnalyticsImpl @Inject constructor(
    val tracker: AnalyticsTracker
): BaseAnalytics(tracker), InfoBlockAnalytics {

    /**
     * Click and show events differ only in action; both use "banner" as the category and feature as
     * the subcategory, from which the event name is built.
     */
    override fun click(
        screen: InfoBlockScreen,
        feature: String
    ) {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = "banner",
                subCategory = feature
            )
                .actionClick()
                .element(screen.placement)
        )
    }

    override fun show(
        screen: InfoBlockScreen,
        feature: String
    ) {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = "banner",
                subCategory = feature
            )
                .actionShow()
                .element(screen.placement)
        )
    }

    /**
     * For example, TARIFF becomes element "tariff_banner" on both the click and the show event.
     */
    private val InfoBlockScreen.placement get() = when (this) {
        InfoBlockScreen.HOME_BOTTOM_SHEET -> "bottom_sheet_main"
        InfoBlockScreen.TARIFF -> "tariff_banner"
        InfoBlockScreen.PRODUCT_CREATE -> "publish_product"
    }
}
