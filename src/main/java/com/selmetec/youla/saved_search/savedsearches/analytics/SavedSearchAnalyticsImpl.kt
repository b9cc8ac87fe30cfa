/*
 * Sends saved-search analytics through helpers inherited from BaseAnalytics, which receives the
 * injected AnalyticsTracker. Each method builds an event with createYTrackerEvent from two name
 * strings and marks it with actionClick or actionShow. It may then tag the event with element and
 * attach a JSONObject payload through values, before passing the result to queueYTrackerEvent.
 * Three bottom-sheet actions share sendPersonalSearchAction, and toActionName turns notification
 * types into payload strings. No state is kept, and each call queues exactly one event.
 */
package com.selmetec.youla.saved_search.savedsearches.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class SavedSearchAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker,
) : BaseAnalytics(
    analyticsHolder = analyticsHolder
), SavedSearchAnalytics {

    /**
     * Shared by the delete, turn-on and from-favorites update actions: a
     * personal_search/action_menu click whose payload is personal_search_action plus sid. Here sid
     * holds the searchId argument, while the button and nav bar methods put savedSearchId in sid.
     */
    private fun sendPersonalSearchAction(
        searchId: String,
        action: String
    ) {
        val event = createYTrackerEvent("personal_search", "action_menu")
        queueYTrackerEvent(
            values(
                actionClick(event),
                JSONObject()
                    .put("personal_search_action", action)
                    .put("sid", searchId)
            )
        )
    }

    /**
     * Maps a notification setting to its personal_search_action value, e.g. AGGREGATE_DAY gives
     * "aggregate". The when has no else branch, so it must cover every value of the type.
     */
    private fun SavedSearchNotificationsType.toActionName(): String {
        return when(this) {
            SavedSearchNotificationsType.OFF -> "turn_off"
            SavedSearchNotificationsType.IMMEDIATELY -> "moment"
            SavedSearchNotificationsType.AGGREGATE_DAY -> "aggregate"
        }
    }

    /**
     * Remove and save share the search/empty_search event and the save_button element.
     * search_status tells them apart, 0 here and 1 in buttonSaveSearchClick, and only remove sends
     * sid.
     */
    @Throws(JSONException::class)
    override fun buttonRemoveSavedSearchClick(
        searchId: String,
        savedSearchId: String,
    ) {
        val event = createYTrackerEvent("search", "empty_search")
        queueYTrackerEvent(
            values(
                element(actionClick(event), "save_button"),
                JSONObject()
                    .put("search_id", searchId)
                    .put("sid", savedSearchId)
                    .put("search_status", 0)
            )
        )
    }

    @Throws(JSONException::class)
    override fun buttonSaveSearchClick(searchId: String) {
        val event = createYTrackerEvent("search", "empty_search")
        queueYTrackerEvent(
            values(
                element(actionClick(event), "save_button"),
                JSONObject()
                    .put("search_id", searchId)
                    .put("search_status", 1)
            )
        )
    }

    /**
     * Same pattern as the button pair, but with search/personal_search and the fav_icon element:
     * status 0 with sid for remove, 1 without sid for save.
     */
    @Throws(JSONException::class)
    override fun navBarRemoveSavedSearchClick(
        searchId: String,
        savedSearchId: String,
    ) {
        val event = createYTrackerEvent("search", "personal_search")
        queueYTrackerEvent(
            values(
                element(actionClick(event), "fav_icon"),
                JSONObject()
                    .put("search_id", searchId)
                    .put("sid", savedSearchId)
                    .put("search_status", 0)
            )
        )
    }

    @Throws(JSONException::class)
    override fun navBarSaveSearchClick(searchId: String) {
        val event = createYTrackerEvent("search", "personal_search")
        queueYTrackerEvent(
            values(
                element(actionClick(event), "fav_icon"),
                JSONObject()
                    .put("search_id", searchId)
                    .put("search_status", 1)
            )
        )
    }

    override fun notificationsBottomSheetRemoveSavedSearchClick(searchId: String) {
        sendPersonalSearchAction(searchId, "delete")
    }

    /**
     * element is applied to the event before actionClick, the reverse of the button methods. The
     * payload matches sendPersonalSearchAction, but the event is search/personal_search with
     * save_button.
     */
    override fun notificationsBottomSheetSaveNotificationsClick(
        searchId: String,
        type: SavedSearchNotificationsType
    ) {
        val event = createYTrackerEvent("search", "personal_search")
        queueYTrackerEvent(
            values(
                actionClick(event.element("save_button")),
                JSONObject()
                    .put("personal_search_action", type.toActionName())
                    .put("sid", searchId)
            )
        )
    }

    override fun notificationsBottomSheetTurnOnNotificationsClick(searchId: String) {
        sendPersonalSearchAction(searchId, "turn_on")
    }

    override fun notificationsBottomSheetUpdateNotificationsFromFavoritesClick(
        searchId: String,
        type: SavedSearchNotificationsType
    ) {
        sendPersonalSearchAction(searchId, type.toActionName())
    }

    /**
     * Differs from the favorites variant only in the event: search/personal_search with an
     * action_menu element, instead of personal_search/action_menu with no element.
     */
    override fun notificationsBottomSheetUpdateNotificationsFromSearchClick(
        searchId: String,
        type: SavedSearchNotificationsType
    ) {
        val event = createYTrackerEvent("search", "personal_search")
        queueYTrackerEvent(
            values(
                actionClick(event.element("action_menu")),
                JSONObject()
                    .put("personal_search_action", type.toActionName())
                    .put("sid", searchId)
            )
        )
    }

    /**
     * The only click here with no payload: the event is queued without values.
     */
    override fun notificationsWidgetSavedSearchClick() {
        queueYTrackerEvent(
            actionClick(
                createYTrackerEvent("personal_search", "notification_banner")
            )
        )
    }

    /**
     * Deleting from the options menu sends only sid, tagged with delete_button.
     */
    override fun removeSavedSearchClick(savedSearchId: String) {
        val event = createYTrackerEvent("personal_search", "options")
        queueYTrackerEvent(
            values(
                event = element(actionClick(event), "delete_button"),
                values = JSONObject().put("sid", savedSearchId)
            )
        )
    }

    override fun savedSearchClick(savedSearchId: String) {
        queueYTrackerEvent(
            values(
                actionClick(
                    createYTrackerEvent("personal_search", "search_item")
                ),
                JSONObject().put("sid", savedSearchId)
            )
        )
    }

    /**
     * The only show event here: actionShow plus the screen element, with no payload.
     */
    override fun savedSearchesScreenShow() {
        queueYTrackerEvent(
            element(
                actionShow(
                    createYTrackerEvent("menu", "personal_search")
                ),
                "screen"
            )
        )
    }
}
