/*
 * Builds the PopupComponent dialogs of the add-product flow as Context extensions. Each one sets
 * texts and a single button through PopupComponent.Builder and returns the popup without showing
 * it. The first two report closing through one callback, and the last two take the platform
 * dismiss and cancel listeners directly.
 */
package com.selmetec.youla.product.presentation.add_product

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.selmetec.youla.design.component.popup.PopupComponent
import com.vk.search.R

/**
 * Shows the description only, with a SECONDARY button labeled from add_product_error.
 * closeListener is hooked to both dismiss and cancel, so it may run twice if the popup reports
 * both.
 */
fun Context.createAddProductErrorPopup(
    description: String,
    closeListener: () -> Unit,
): PopupComponent = PopupComponent.Builder(this)
    .setTexts(
        PopupComponent.Texts(
            description = description
        )
    )
    .addButton(
        PopupComponent.Button(
            text = resources.getString(R.string.add_product_error),
            type = PopupComponent.Button.Type.SECONDARY
        )
    )
    .setOnDismissListener { closeListener.invoke() }
    .setOnCancelListener { closeListener.invoke() }
    .build()

/**
 * Has the same shape as the error popup, except that the caller supplies the button title.
 */
fun Context.createCommissionDescriptionPopup(
    description: String,
    closeButtonTitle: String,
    closeListener: () -> Unit,
): PopupComponent = PopupComponent.Builder(this)
    .setTexts(
        PopupComponent.Texts(
            description = description
        )
    )
    .addButton(
        PopupComponent.Button(
            text = closeButtonTitle,
            type = PopupComponent.Button.Type.SECONDARY
        )
    )
    .setOnDismissListener { closeListener.invoke() }
    .setOnCancelListener { closeListener.invoke() }
    .build()

/**
 * Adds an info icon above the title and description. The close button uses the builder's default
 * type and has no listener of its own.
 */
fun Context.createPublishFromTariffInfoPopup(
    title: String,
    description: String,
    dismissListener: DialogInterface.OnDismissListener,
    cancelListener: DialogInterface.OnCancelListener
): PopupComponent = PopupComponent.Builder(this)
    .setContent(PopupComponent.Content.Resource(com.selmetec.youla.base.design.R.drawable.ic_info_48))
    .setTexts(
        PopupComponent.Texts(
            title = title,
            description = description
        )
    )
    .addButton(
        PopupComponent.Button(
            text = this.getString(R.string.close),
        )
    )
    .setOnDismissListener(dismissListener)
    .setOnCancelListener(cancelListener)
    .build()

/**
 * This is the only builder here whose button carries a click listener, and its label comes from
 * product_error_when_wait_payment_button.
 */
fun Context.createTariffWaitPaymentPopup(
    title: String,
    description: String,
    buttonClickListener: (View) -> Unit,
    dismissListener: DialogInterface.OnDismissListener,
    cancelListener: DialogInterface.OnCancelListener
): PopupComponent = PopupComponent.Builder(this)
    .setTexts(
        PopupComponent.Texts(
            title = title,
            description = description
        )
    )
    .addButton(
        PopupComponent.Button(
            text = this.getString(R.string.product_error_when_wait_payment_button),
            listener = buttonClickListener
        )
    )
    .setOnDismissListener(dismissListener)
    .setOnCancelListener(cancelListener)
    .build()
