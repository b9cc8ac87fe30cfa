/*
 * Builds the popups for turning product auto-renewal on and off. Both popups share the same icon
 * and end with a plain close button. Unlike most popups in this package, they are built but not
 * shown, so the caller must call show() on the returned PopupComponent. Only the enable popup
 * varies with state: its primary action is offered only while auto-renewal is still off.
 */
package com.selmetec.youla.product.island.presentation.popups

import android.content.Context
import android.view.View
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.product.R
import com.selmetec.youla.base.design_resources.R as DesignResourcesR
import com.selmetec.youla.core.R as CoreR

fun createEnableAutoRenewalProductPopup(
    context: Context,
    isAutoRenewalChecked: Boolean,
    enableAutoRenewalClickListener: (View) -> Unit
): PopupComponent {
    val description = context.getString(R.string.auto_renewal_product_enable_popup_description)
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.Resource(DesignResourcesR.drawable.ic_autorenew_48))
        .setTexts(
            PopupComponent.Texts(
                title = context.getString(R.string.auto_renewal_product_enable_popup_title),
                description = description
            )
        )
        .apply {
            // When auto-renewal is already on, the popup only informs and has just the close
            // button. Adding this button here, before the close button is appended, keeps the
            // primary action first in the button order.
            if (!isAutoRenewalChecked) {
                addButton(
                    PopupComponent.Button(
                        text = context.getString(R.string.auto_renewal_product_enable_popup_button),
                        type = PopupComponent.Button.Type.PRIMARY,
                        listener = enableAutoRenewalClickListener
                    )
                )
            }
        }
        .addButton(
            PopupComponent.Button(
                text = context.getString(CoreR.string.close_)
            )
        )
        .build()
}

/**
 * Always has both buttons. The disable listener is attached only to the primary button, so closing
 * the popup never triggers it.
 */
fun createDisableAutoRenewalProductPopup(
    context: Context,
    disableAutoRenewalClickListener: (View) -> Unit
): PopupComponent = PopupComponent.Builder(context)
    .setContent(PopupComponent.Content.Resource(DesignResourcesR.drawable.ic_autorenew_48))
    .setTexts(
        PopupComponent.Texts(
            title = context.getString(R.string.auto_renewal_product_disable_popup_title),
            description = context.getString(R.string.auto_renewal_product_disable_popup_description)
        )
    )
    .addButton(
        PopupComponent.Button(
            text = context.getString(R.string.auto_renewal_product_disable_popup_button),
            type = PopupComponent.Button.Type.PRIMARY,
            listener = disableAutoRenewalClickListener
        )
    ).addButton(
        PopupComponent.Button(
            text = context.getString(CoreR.string.close_)
        )
    )
    .build()
