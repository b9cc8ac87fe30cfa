/*
 * Declares the click and screen-show analytics events for saved searches, one method per UI spot
 * and action, so callers never build event names or payloads themselves. Callers pass raw ids and,
 * where a notification setting was picked, its SavedSearchNotificationsType.
 */
package com.selmetec.youla.saved_search.savedsearches.analytics

import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import org.json.JSONException

interface SavedSearchAnalytics {

    @Throws(JSONException::class)
    fun buttonRemoveSavedSearchClick(
        searchId: String,
        savedSearchId: String,
    )

    @Throws(JSONException::class)
    fun buttonSaveSearchClick(searchId: String)

    @Throws(JSONException::class)
    fun navBarRemoveSavedSearchClick(
        searchId: String,
        savedSearchId: String,
    )

    @Throws(JSONException::class)
    fun navBarSaveSearchClick(searchId: String)

    fun notificationsBottomSheetRemoveSavedSearchClick(searchId: String)

    fun notificationsBottomSheetSaveNotificationsClick(
        searchId: String,
        type: SavedSearchNotificationsType
    )

    fun notificationsBottomSheetTurnOnNotificationsClick(searchId: String)

    fun notificationsBottomSheetUpdateNotificationsFromFavoritesClick(
        searchId: String,
        type: SavedSearchNotificationsType
    )

    fun notificationsBottomSheetUpdateNotificationsFromSearchClick(
        searchId: String,
        type: SavedSearchNotificationsType
    )

    fun notificationsWidgetSavedSearchClick()

    fun removeSavedSearchClick(savedSearchId: String)

    fun savedSearchClick(savedSearchId: String)

    fun savedSearchesScreenShow()
}
