/*
 * Navigation events for the group-unarchive screen: going back, opening the archive, or showing a
 * success or failure popup with its display data.
 */
package com.selmetec.youla.group_unarchive

import com.selmetec.youla.presentation.model.YAdapterItem.GroupUnarchivePopupItem

sealed class RouteEvent {
    object Back : RouteEvent()
    object ShowArchive : RouteEvent()
    data class ShowSuccessPopup(val data: GroupUnarchivePopupItem) : RouteEvent()
    data class ShowFailurePopup(val data: GroupUnarchivePopupItem) : RouteEvent()
}
