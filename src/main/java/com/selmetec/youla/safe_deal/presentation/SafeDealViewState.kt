/*
 * The UI model: a list of tabs, each with a title, optional count text and a notification flag.
 */
package com.selmetec.youla.safe_deal.presentation

import com.selmetec.youla.presentation.model.ViewState

data class SafeDealViewState(
    val tabsList: List<TabItem>
) : ViewState {

    data class TabItem(
        val title: String,
        val count: String? = null,
        val showNotification: Boolean
    )
}
