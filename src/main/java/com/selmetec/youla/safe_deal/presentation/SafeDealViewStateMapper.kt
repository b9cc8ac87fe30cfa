/*
 * Turns the domain SafeDealState into the view state by copying each tab's title, count and
 * notification flag one to one.
 */
package com.selmetec.youla.safe_deal.presentation

import com.selmetec.youla.safe_deal.domain.SafeDealState

import javax.inject.Inject

class SafeDealViewStateMapper @Inject constructor() {

    /**
     * Tab order is kept, and an empty tabs list gives a view state with no tabs.
     */
    fun map(safeDealState: SafeDealState): SafeDealViewState {
        return SafeDealViewState(
            tabsList = safeDealState.tabs.map {
                SafeDealViewState.TabItem(
                    title = it.title,
                    count = it.count,
                    showNotification = it.showNotification
                )
            }
        )
    }
}
