/*
 * Holds the starting data for setting up a search's notifications. @Parcelize generates the
 * Parcelable code, so the data can be passed in a Bundle.
 */
package com.selmetec.youla.saved_search.search.domain.model

import android.os.Parcelable
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedSearchNotificationsSearchInitData(
    val searchId: String,
    val title: String,
    val description: String,
    val notificationsType: SavedSearchNotificationsType
) : Parcelable
