/*
 * Actions produced outside the UI around counter loading; the reducer maps Loading, Loaded and
 * Error onto isLoading and tab counters, and ignores UpdateCounters.
 */
package com.selmetec.youla.safe_deal.domain

sealed class SafeDealSideAction : SafeDealAction() {

    class Loading : SafeDealSideAction()

    class UpdateCounters : SafeDealSideAction()

    class Loaded(
        val purchaseCount: Int,
        val showPurchaseNotification: Boolean,
        val salesCount: Int,
        val showSalesNotification: Boolean
    ) : SafeDealSideAction()

    class Error(val throwable: Throwable) : SafeDealSideAction()
}
