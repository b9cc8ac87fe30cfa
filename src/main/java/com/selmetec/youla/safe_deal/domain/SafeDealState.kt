/*
 * Parcelable screen state: the tab list with titles, optional badge text and notification flags,
 * plus a loading flag.
 */
package com.selmetec.youla.safe_deal.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SafeDealState(
    val tabs: List<TabItem> = emptyList(),
    val isLoading: Boolean = false
) : Parcelable {

    @Parcelize
    data class TabItem(
        val type: SafeDealTab,
        val title: String,
        val count: String? = null,
        val showNotification: Boolean = false
    ) : Parcelable
}
