/*
 * Builds the Status values shown when a checkout fails, each pairing a state (icon, title and
 * subtitle read from resources) with a button that runs the caller's lambda. The Context is used
 * only to resolve strings, so the returned Status holds plain text. Five of the six factories
 * share one primary retry button, and three of them share one generic title. The banned-user case
 * instead offers a tertiary restore button with its own tinted icon. Nothing is cached, so each
 * call creates new objects.
 */
package com.vk.superapp.vkpay.checkout.feature.success

import android.content.Context
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.feature.success.states.Action
import com.vk.superapp.vkpay.checkout.feature.success.states.ButtonAction
import com.vk.superapp.vkpay.checkout.feature.success.states.CustomState
import com.vk.superapp.vkpay.checkout.feature.success.states.ErrorState
import com.vk.superapp.vkpay.checkout.feature.success.states.Icon
import com.vk.superapp.vkpay.checkout.feature.success.states.StatusActionStyle

internal object StatusInstantiateHelper {

    /**
     * Wraps the caller's lambda unchanged in a PRIMARY button titled with the try-again string;
     * every factory except getUserBannedStatusError uses it.
     */
    private fun createRetryAction(context: Context, function: () -> Unit): Action {
        return ButtonAction(
            style = StatusActionStyle.PRIMARY,
            title = context.getString(R.string.vk_pay_checkout_failed_try_again),
            action = function
        )
    }

    /**
     * Shared title for the system, payer-limit and generic failures, so those three screens differ
     * only in their subtitle.
     */
    private fun getGenericErrorTitle(context: Context): String {
        return context.getString(R.string.vk_pay_checkout_something_wrong)
    }

    fun getErrorSystemStatusError(context: Context, buttonAction: () -> Unit): Status {
        return Status(
            state = ErrorState(
                title = getGenericErrorTitle(context),
                subtitle = context.getString(R.string.vk_pay_checkout_system_error_occured)
            ),
            action = createRetryAction(context, buttonAction)
        )
    }

    fun getLimitPayerStatusError(context: Context, buttonAction: () -> Unit): Status {
        return Status(
            state = ErrorState(
                title = getGenericErrorTitle(context),
                subtitle = context.getString(R.string.vk_pay_checkout_exceeded_limit_payer)
            ),
            action = createRetryAction(context, buttonAction)
        )
    }

    /**
     * Unlike the other ErrorState cases, both the title and the subtitle here are specific to the
     * lost connection.
     */
    fun getNoConnectionStatusError(context: Context, buttonAction: () -> Unit): Status {
        return Status(
            state = ErrorState(
                title = context.getString(R.string.vk_pay_checkout_internet_connection_error),
                subtitle = context.getString(R.string.vk_pay_checkout_internet_connection_error_hint)
            ),
            action = createRetryAction(context, buttonAction)
        )
    }

    /**
     * Uses CustomState with the same error icon as ErrorState but passes no tint, so Icon keeps
     * its default tint of -1.
     */
    fun getNoMoneyStatusError(context: Context, buttonAction: () -> Unit): Status {
        return Status(
            state = CustomState(
                icon = Icon(R.drawable.vk_icon_error_outline_56),
                title = context.getString(R.string.vk_pay_checkout_loader_insufficient_money_title),
                subtitle = context.getString(R.string.vk_pay_checkout_unable_to_replenish_balance)
            ),
            action = createRetryAction(context, buttonAction)
        )
    }

    fun getSomethingWentWrongStatusError(context: Context, buttonAction: () -> Unit): Status {
        return Status(
            state = ErrorState(
                title = getGenericErrorTitle(context),
                subtitle = context.getString(R.string.vk_pay_checkout_something_wrong_hint)
            ),
            action = createRetryAction(context, buttonAction)
        )
    }

    /**
     * The only factory without a retry button: the lambda goes to a TERTIARY restore button, and
     * the icon is tinted with the secondary icon attribute.
     */
    fun getUserBannedStatusError(context: Context, buttonAction: () -> Unit): Status {
        return Status(
            state = CustomState(
                icon = Icon(
                    iconRes = R.drawable.vk_icon_do_not_disturb_outline_56,
                    tint = R.attr.vk_icon_secondary
                ),
                title = context.getString(R.string.vk_pay_checkout_vkpay_access_denied),
                subtitle = context.getString(R.string.vk_pay_checkout_restore_access_to_make_payment)
            ),
            action = ButtonAction(
                style = StatusActionStyle.TERTIARY,
                title = context.getString(R.string.vk_pay_checkout_restore),
                action = buttonAction
            )
        )
    }
}
