/*
 * Queues tracker events for the name field of the my_profile screen: one when the edit screen is
 * shown and one when save is clicked. Each event carries a source screen chosen by the injected
 * reload flag. Both public methods build the same event chain and differ only in the click versus
 * show action.
 */
package com.selmetec.youla.features.settings.user_name

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import org.json.JSONObject
import javax.inject.Inject

class EditUserNameAnalytics @Inject constructor(
    private val isReloadMode: Boolean,
    analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker) {
    private val screenName = "my_profile"
    private val elementName = "name"
    private val editSourceScreen = "profile_edit"
    private val newSourceScreen = "new"

    /**
     * Reload mode tags events as new, and otherwise they are tagged as profile_edit.
     */
    private fun buildSourceScreenJson(): JSONObject = JSONObject().withSourceScreen(
        if (isReloadMode) newSourceScreen else editSourceScreen
    )

    fun clickSaveButton() {
        queueYTrackerEvent(
            values(
                element(
                    actionClick(createYTrackerEvent(screenName, elementName)),
                    EMPTY_ELEMENT
                ),
                buildSourceScreenJson()
            )
        )
    }

    fun openEditUserName() {
        queueYTrackerEvent(
            values(
                element(
                    actionShow(createYTrackerEvent(screenName, elementName)),
                    EMPTY_ELEMENT
                ),
                buildSourceScreenJson()
            )
        )
    }
}
