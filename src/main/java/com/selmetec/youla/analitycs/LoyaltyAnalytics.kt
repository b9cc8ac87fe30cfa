/*
 * Queues one tracker event when a bonus story is shared, built from the bonuses category, story
 * subcategory and share action, with the caller's element name attached.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

class LoyaltyAnalytics
@Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder)
{

    private val CATEGORY_BONUSES = "bonuses"

    private val SUBCATEGORY_STORY = "story"

    private val ACTION_SHARE = "share"

    fun storySuccessShare(element: String) {
        queueYTrackerEvent(createYTrackerEvent(
                CATEGORY_BONUSES,
                SUBCATEGORY_STORY
        ).action(ACTION_SHARE)
         .element(element))
    }
}
