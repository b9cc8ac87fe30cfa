/*
 * Turns a SubscriptionOp into UI feedback: each reactOn wrapper passes a one-entry map to
 * reactOnAction, which toggles a progress view, shows a failure snackbar or runs the reaction
 * mapped to the op type. Ops whose type is missing from the map still toggle the progress view and
 * still get the snackbar, but no reaction runs. The JvmName annotation fixes the Java class name
 * for these top-level functions.
 */
@file:JvmName("SubscriptionServiceKt")

package ru.albenix.amru.service

import android.view.View

import com.google.android.material.snackbar.Snackbar

import ru.am.kutils.setVisible
import ru.albenix.amru.R
import ru.albenix.amru.model.Subscription

fun reactOnAddAction(
        subscriptionOp: SubscriptionOp,
        progressView: View?,
        reaction: (subscription: Subscription) -> Unit
) = reactOnAction(subscriptionOp, progressView, mapOf(OpType.ADD to reaction))


fun reactOnRemoveAction(
        subscriptionOp: SubscriptionOp,
        progressView: View?,
        reaction: (subscription: Subscription) -> Unit
) = reactOnAction(subscriptionOp, progressView, mapOf(OpType.REMOVE to reaction))


fun reactOnUpdateAction(
        subscriptionOp: SubscriptionOp,
        progressView: View?,
        reaction: (subscription: Subscription) -> Unit
) = reactOnAction(subscriptionOp, progressView, mapOf(OpType.UPDATE to reaction))



fun reactOnAction(
        subscriptionOp: SubscriptionOp,
        progressView: View?,
        successMap: Map<OpType, (subscription: Subscription) -> Unit>
) {
    when (subscriptionOp.state) {
        SubscriptionState.IN_PROGRESS -> progressView?.setVisible(true)

        // With no progress view there is no snackbar anchor, so the failure is silent; retry runs
        // the same reaction as success and throws NullPointerException if the op has no
        // subscription.
        SubscriptionState.FAILURE -> progressView?.let {
            Snackbar.make(
                    progressView,
                    getErrorMessage(subscriptionOp),
                    Snackbar.LENGTH_SHORT
            )
                    .setAction(R.string.retry) {
                        successMap[subscriptionOp.type]?.invoke(
                                subscriptionOp.subscription ?: throw NullPointerException())
                    }
                    .show()
        }

        // Success leaves the progress view visible; only an IDLE op hides it.
        SubscriptionState.SUCCESS -> successMap[subscriptionOp.type]
                ?.invoke(subscriptionOp.subscription ?: throw NullPointerException())

        SubscriptionState.IDLE -> progressView?.setVisible(false)
    }
}

private fun getErrorMessage(subscriptionOp: SubscriptionOp) = when (subscriptionOp.type) {
    OpType.ADD -> R.string.subscription_create_failure
    OpType.REMOVE -> R.string.subscription_remove_failure
    OpType.UPDATE -> R.string.subscription_update_failure
}
