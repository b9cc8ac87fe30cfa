/*
 * Side actions: loading, counter refresh, loaded, which carries the purchase and sales counts with
 * their notification flags, and error, which carries the throwable.
 */
package com.selmetec.youla.safe_deal.presentation

sealed class SafeDealSideAction : SafeDealAction() {

    class Loading: SafeDealSideAction()

    class UpdateCounters: SafeDealSideAction()

    class Loaded(
        val purchaseCount: Int,
        val showPurchaseNotification: Boolean,
        val salesCount: Int,
        val showSalesNotification: Boolean
    ) : SafeDealSideAction()

    class Error(
            val throwable: Throwable
    ) : SafeDealSideAction()

}
