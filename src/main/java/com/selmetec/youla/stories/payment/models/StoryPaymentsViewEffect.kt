/*
 * One-off effects for the payment screen; a toast message is the only kind.
 */
package com.selmetec.youla.stories.payment.models

sealed class StoryPaymentsViewEffect {
    class ShowToast(val message: String) : StoryPaymentsViewEffect()
}
