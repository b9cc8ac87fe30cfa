/*
 * Bridges the cancel-confirmation sheet to a BehaviorSubject, which receives one Unit on
 * confirmation and is completed on dismissal.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.superapp.browser.internal.ui.sheet.ConfirmSubscriptionCancelBottomSheet
import com.vk.superapp.core.errors.VkAppsErrors
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.Unit

internal class ConfirmCancelCallback(
    private val delegate: VkSubscriptionViewDelegate,
    private val subject: BehaviorSubject<Unit>,
) : ConfirmSubscriptionCancelBottomSheet.Callback {
    override fun onConfirmCancel() {
        subject.onNext(Unit)
    }

    /**
     * The denial is reported before completing, so anything waiting on the subject ends only after
     * the error is sent.
     */
    override fun onDismiss() {
        delegate.sendShowSubscriptionEventError(VkAppsErrors.Client.USER_DENIED)
        subject.onComplete()
    }
}
