/*
 * Parcelable launch data holding a saved search id and a notifications type; @Parcelize generates
 * the Parcelable implementation.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.model

import android.os.Parcelable
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedSearchNotificationsFavoritesInitData(
    val searchId: String,
    val notificationsType: SavedSearchNotificationsType,
) : Parcelable
