/*
 * Holds the display state of a search's notifications view, implementing ViewState.
 */
package com.selmetec.youla.saved_search.search.presentation.notifications

import androidx.annotation.ColorRes
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType

data class SavedSearchedNotificationsSearchViewState(
    val title: String,
    val description: String,
    val notificationsType: SavedSearchNotificationsType,
    @ColorRes
    val color: Int,
    val isVisible: Boolean
) : ViewState
