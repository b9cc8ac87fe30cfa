/*
 * Computes the next tab-bar state from each safe deal action, with no side effects. Init builds
 * the purchases and sales tabs with localized titles. Loading and Error toggle the loading flag.
 * Loaded writes per-tab counters and notification flags into the tabs that already exist.
 */
package com.selmetec.youla.safe_deal.domain

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.safe_deal.R
import com.selmetec.youla.safe_deal.domain.SafeDealState.TabItem
import selletor.reduktor.core.Reducer
import javax.inject.Inject

class SafeDealReducer @Inject constructor(
    private val resourceProvider: ResourceProvider
) : Reducer<SafeDealAction, SafeDealState> {

    /**
     * Actions with no state change here, such as UpdateCounters, Back or OrderActivityResult,
     * return the same state; Error ignores its throwable and only clears isLoading.
     */
    override fun SafeDealState.invoke(action: SafeDealAction): SafeDealState = when (action) {
        is SafeDealUiAction.Init -> createTabs(this)
        is SafeDealSideAction.Loading -> copy(isLoading = true)
        is SafeDealSideAction.Loaded -> applyLoadedCounters(this, action)
        is SafeDealSideAction.Error -> copy(isLoading = false)
        else -> this
    }

    /**
     * Replaces any existing tabs, so counters from an earlier Loaded are lost after a repeated
     * Init.
     */
    private fun createTabs(state: SafeDealState) = state.copy(
        tabs = listOf(
            TabItem(
                type = SafeDealTab.PURCHASES,
                title = resourceProvider.getString(R.string.safe_deal_purchases)
            ),
            TabItem(
                type = SafeDealTab.SALES,
                title = resourceProvider.getString(R.string.safe_deal_sales)
            )
        ),
        isLoading = false
    )

    private fun applyLoadedCounters(
        state: SafeDealState,
        action: SafeDealSideAction.Loaded
    ): SafeDealState {
        // Counts of zero or below become null, so no badge text is set; for example, purchaseCount
        // 3 and salesCount 0 give "3" and null.
        val newPurchasesCount = if (action.purchaseCount > 0) {
            action.purchaseCount.toString()
        } else null
        val newSalesCount = if (action.salesCount > 0) {
            action.salesCount.toString()
        } else null
        // Only tabs already present are updated, so before Init the list is empty and stays empty.
        // Any tab that is not PURCHASES takes the sales values.
        val newTabs = state.tabs.map { item ->
            item.copy(
                count = if (item.type == SafeDealTab.PURCHASES) {
                    newPurchasesCount
                } else {
                    newSalesCount
                },
                showNotification = if (item.type == SafeDealTab.PURCHASES) {
                    action.showPurchaseNotification
                } else {
                    action.showSalesNotification
                }
            )
        }
        return state.copy(
            tabs = newTabs,
            isLoading = false
        )
    }
}
