/*
 * Handles the retry-purchase sheet. Retrying runs the supplied action, while continuing to play
 * reports a user-denied order error through the delegate.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.superapp.browser.internal.ui.sheet.VkOrderRetryPurchaseSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors

internal class RetryPurchaseCallback(
    private val retryAction: () -> Unit,
    private val delegate: VkSubscriptionViewDelegate,
) : VkOrderRetryPurchaseSheetDialog.Callback {
    override fun onRetry() {
        retryAction()
    }

    override fun onContinuePlaying() {
        delegate.sendShowOrderEventError(VkAppsErrors.Client.USER_DENIED)
    }

    /**
     * Dismissing the sheet has the same effect as continuing to play.
     */
    override fun onDismiss() {
        onContinuePlaying()
    }
}
