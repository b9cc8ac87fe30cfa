/*
 * Shows and returns a popup confirming that safe payment is enabled. A details button runs
 * detailListener, and OK only closes the popup.
 */
package com.selmetec.youla.product.island.presentation.popups

import android.content.Context
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.product.R
import com.selmetec.youla.core.R as CoreR

/**
 * The two trailing nulls fill Texts' remaining positional parameters. Both buttons are secondary,
 * and dismissListener runs on dismiss and on cancel.
 */
fun showSafePaymentEnabledDialog(
    context: Context,
    detailListener: () -> Unit,
    dismissListener: () -> Unit
): PopupComponent = PopupComponent.Builder(context)
    .setTexts(PopupComponent.Texts(
        title = context.getString(R.string.delivery_safe_payment_enable_title),
        description = context.getString(R.string.delivery_safe_payment_enable_message),
        null,
        null
    ))
    .addButton(
        PopupComponent.Button(
            text = context.getString(CoreR.string.detailed),
            type = PopupComponent.Button.Type.SECONDARY,
            listener = {
                detailListener.invoke()
            }
        )
    ).addButton(
        PopupComponent.Button(
            text = context.getString(CoreR.string.ok_),
            type = PopupComponent.Button.Type.SECONDARY
        )
    )
    .setOnDismissListener {
        dismissListener.invoke()
    }
    .setOnCancelListener {
        dismissListener.invoke()
    }
    .build()
    .apply {
        show()
    }
