/*
 * Reports saved-search events to the tracker. Each method creates an event from two string keys
 * and wraps it with actionShow or actionClick, usually also with element. It can then attach a
 * JSONObject of parameters through values and passes the result to queueYTrackerEvent.
 * Saved-search ids go under "sid" and search ids under "search_id". Bottom-sheet actions from the
 * saved-search list share sendSearchAction, and notificationsTypeToAction turns notification types
 * into strings, so the menu path and the save path report the same values.
 */
package com.selmetec.youla.saved_search.analitycs

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class SavedSearchAnalyticsImpl @Inject constructor(
    holder: AnalyticsHolder
) : BaseAnalytics(holder), SavedSearchAnalytics {

    override fun savedSearchesScreenShow() {
        queueYTrackerEvent(
            element(
                actionShow(createYTrackerEvent("menu", "personal_search")),
                "screen"
            )
        )
    }

    /**
     * Only the id of the tapped saved search is attached, and no element name is applied.
     */
    override fun savedSearchClick(savedSearchId: String) {
        queueYTrackerEvent(
            values(
                actionClick(createYTrackerEvent("personal_search", "search_item")),
                JSONObject().put("sid", savedSearchId)
            )
        )
    }

    /**
     * Uses the personal_search keys, marked with the delete_button element.
     */
    override fun removeSavedSearchClick(savedSearchId: String) {
        queueYTrackerEvent(
            values(
                element(
                    actionClick(createYTrackerEvent("personal_search", "options")),
                    "delete_button"
                ),
                JSONObject().put("sid", savedSearchId)
            )
        )
    }

    @Throws(JSONException::class)
    override fun buttonSaveSearchClick(searchId: String) {
        // search_status 1 marks saving; the remove variants below reuse the same keys and element
        // with status 0 and add the saved-search id.
        queueYTrackerEvent(
            values(
                element(
                    actionClick(createYTrackerEvent("search", "empty_search")),
                    "save_button"
                ),
                JSONObject()
                    .put("search_id", searchId)
                    .put("search_status", 1)
            )
        )
    }

    /**
     * Same payload as the button version, but reported under the personal_search key with the
     * fav_icon element.
     */
    @Throws(JSONException::class)
    override fun navBarSaveSearchClick(searchId: String) {
        queueYTrackerEvent(
            values(
                element(
                    actionClick(createYTrackerEvent("search", "personal_search")),
                    "fav_icon"
                ),
                JSONObject()
                    .put("search_id", searchId)
                    .put("search_status", 1)
            )
        )
    }

    /**
     * Shares the save_button element with buttonSaveSearchClick, so only search_status 0 and the
     * extra sid field tell a removal apart.
     */
    @Throws(JSONException::class)
    override fun buttonRemoveSavedSearchClick(searchId: String, savedSearchId: String) {
        queueYTrackerEvent(
            values(
                element(
                    actionClick(createYTrackerEvent("search", "empty_search")),
                    "save_button"
                ),
                JSONObject()
                    .put("search_id", searchId)
                    .put("sid", savedSearchId)
                    .put("search_status", 0)
            )
        )
    }

    @Throws(JSONException::class)
    override fun navBarRemoveSavedSearchClick(searchId: String, savedSearchId: String) {
        queueYTrackerEvent(
            values(
                element(
                    actionClick(createYTrackerEvent("search", "personal_search")),
                    "fav_icon"
                ),
                JSONObject()
                    .put("search_id", searchId)
                    .put("sid", savedSearchId)
                    .put("search_status", 0)
            )
        )
    }

    override fun notificationsBottomSheetTurnOnNotificationsClick(searchId: String) {
        sendSearchAction(searchId, "turn_on")
    }

    override fun notificationsBottomSheetUpdateNotificationsFromFavoritesClick(
        searchId: String,
        type: SavedSearchNotificationsType
    ) {
        sendSearchAction(searchId, notificationsTypeToAction(type))
    }

    /**
     * Unlike sendSearchAction, this method applies element before actionClick and uses the search
     * keys; the searchId argument is sent under sid.
     */
    override fun notificationsBottomSheetUpdateNotificationsFromSearchClick(
        searchId: String,
        type: SavedSearchNotificationsType
    ) {
        queueYTrackerEvent(
            values(
                actionClick(
                    element(createYTrackerEvent("search", "personal_search"), "action_menu")
                ),
                JSONObject()
                    .put("personal_search_action", notificationsTypeToAction(type))
                    .put("sid", searchId)
            )
        )
    }

    /**
     * Same shape as the previous method; only the element differs, save_button instead of
     * action_menu.
     */
    override fun notificationsBottomSheetSaveNotificationsClick(
        searchId: String,
        type: SavedSearchNotificationsType
    ) {
        queueYTrackerEvent(
            values(
                actionClick(
                    element(createYTrackerEvent("search", "personal_search"), "save_button")
                ),
                JSONObject()
                    .put("personal_search_action", notificationsTypeToAction(type))
                    .put("sid", searchId)
            )
        )
    }

    override fun notificationsBottomSheetRemoveSavedSearchClick(searchId: String) {
        sendSearchAction(searchId, "delete")
    }

    /**
     * Carries no parameters and no element, only the click action.
     */
    override fun notificationsWidgetSavedSearchClick() {
        queueYTrackerEvent(
            actionClick(createYTrackerEvent("personal_search", "notification_banner"))
        )
    }

    /**
     * Shared by the turn-on, update-from-favorites and delete bottom-sheet actions; the action
     * string goes into personal_search_action.
     */
    private fun sendSearchAction(searchId: String, action: String) {
        queueYTrackerEvent(
            values(
                actionClick(createYTrackerEvent("personal_search", "action_menu")),
                JSONObject()
                    .put("personal_search_action", action)
                    .put("sid", searchId)
            )
        )
    }

    /**
     * The when is exhaustive over the enum, so adding a notifications type breaks compilation
     * until it is mapped here; for example, AGGREGATE_DAY is reported as aggregate.
     */
    private fun notificationsTypeToAction(type: SavedSearchNotificationsType): String {
        return when (type) {
            SavedSearchNotificationsType.IMMEDIATELY -> "moment"
            SavedSearchNotificationsType.AGGREGATE_DAY -> "aggregate"
            SavedSearchNotificationsType.OFF -> "turn_off"
        }
    }
}
