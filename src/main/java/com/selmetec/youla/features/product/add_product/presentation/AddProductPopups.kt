/*
 * Builds the add-product screen's popups with PopupComponent.Builder. Each factory sets texts and
 * buttons, wires close callbacks and returns the built component. Callers supply the wording and
 * the reactions, while the factories pick the button styles and any fixed labels from string
 * resources. The first three factories take one Kotlin closeListener and pass it to both the
 * dismiss and the cancel callbacks. The last two take separate DialogInterface listeners for those
 * two paths.
 */
package com.selmetec.youla.features.product.add_product.presentation

import android.content.Context
import android.content.DialogInterface
import android.view.View

import com.selmetec.youla.design.component.popup.PopupComponent
import com.vk.libuilight.R

/**
 * The single OK button has no listener of its own, so the caller hears about the popup closing
 * only through closeListener.
 */
fun createAddProductErrorPopup(
    context: Context,
    description: String,
    closeListener: () -> Unit
): PopupComponent {
    return PopupComponent.Builder(context)
        .setTexts(PopupComponent.Texts(description = description))
        .addButton(
            PopupComponent.Button(
                text = context.resources.getString(R.string.ok),
                type = PopupComponent.Button.Type.SECONDARY
            )
        )
        .setOnDismissListener { closeListener() }
        .setOnCancelListener { closeListener() }
        .build()
}

/**
 * Same shape as the error popup, except that the caller names the close button instead of getting
 * the fixed OK label.
 */
fun createCommissionDescriptionPopup(
    context: Context,
    description: String,
    closeButtonTitle: String,
    closeListener: () -> Unit
): PopupComponent {
    return PopupComponent.Builder(context)
        .setTexts(PopupComponent.Texts(description = description))
        .addButton(
            PopupComponent.Button(
                text = closeButtonTitle,
                type = PopupComponent.Button.Type.SECONDARY
            )
        )
        .setOnDismissListener { closeListener() }
        .setOnCancelListener { closeListener() }
        .build()
}

/**
 * Only the PRIMARY delete button gets buttonClickListener. The cancel button has no listener and
 * no explicit type, so pressing it reaches the caller only through closeListener.
 */
fun createRemovePhotoPopup(
    context: Context,
    description: String,
    deleteButtonTitle: String,
    buttonClickListener: (View?) -> Unit,
    closeListener: () -> Unit
): PopupComponent {
    return PopupComponent.Builder(context)
        .setTexts(PopupComponent.Texts(description = description))
        .addButton(
            PopupComponent.Button(
                text = deleteButtonTitle,
                type = PopupComponent.Button.Type.PRIMARY,
                listener = buttonClickListener
            )
        )
        .addButton(
            PopupComponent.Button(
                text = context.getString(R.string.cancel)
            )
        )
        .setOnDismissListener { closeListener() }
        .setOnCancelListener { closeListener() }
        .build()
}

/**
 * Unlike the factories above, this popup has a title and keeps dismiss and cancel apart, so the
 * caller can react differently to each.
 */
fun createTariffWaitPaymentPopup(
    context: Context,
    title: String,
    description: String,
    buttonClickListener: (View?) -> Unit,
    dismissListener: DialogInterface.OnDismissListener,
    cancelListener: DialogInterface.OnCancelListener
): PopupComponent {
    return PopupComponent.Builder(context)
        .setTexts(PopupComponent.Texts(title = title, description = description))
        .addButton(
            PopupComponent.Button(
                text = context.getString(R.string.app_call_to_actions__continue),
                listener = buttonClickListener
            )
        )
        .setOnDismissListener(dismissListener)
        .setOnCancelListener(cancelListener)
        .build()
}

fun createPublishFromTariffInfoPopup(
    context: Context,
    title: String,
    description: String,
    dismissListener: DialogInterface.OnDismissListener,
    cancelListener: DialogInterface.OnCancelListener
): PopupComponent {
    // Shows an info icon from the design resources above the title. Its only button, the
    // acknowledgement, has no listener.
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.Resource(com.selmetec.youla.base.design_resources.R.drawable.ic_info_48))
        .setTexts(PopupComponent.Texts(title = title, description = description))
        .addButton(
            PopupComponent.Button(
                text = context.getString(R.string.app_call_to_actions__got_it)
            )
        )
        .setOnDismissListener(dismissListener)
        .setOnCancelListener(cancelListener)
        .build()
}
