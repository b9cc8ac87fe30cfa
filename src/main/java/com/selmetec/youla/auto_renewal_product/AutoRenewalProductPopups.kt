/*
 * Builds the two auto-renewal popups, one offering to disable auto-renewal and one offering to
 * enable it. Both share the autorenew icon, a title and a description, and both end with a close
 * button that has no listener. The caller supplies only the action for the primary button.
 */
package com.selmetec.youla.auto_renewal_product

import android.content.Context
import android.view.View
import com.selmetec.youla.design.component.popup.PopupComponent
import com.vk.search.R

/**
 * The primary button runs disableAutoRenewalClickListener and is added before the close button, so
 * this popup always has two buttons.
 */
fun createDisableAutoRenewalProductPopup(
    context: Context,
    disableAutoRenewalClickListener: (View) -> Unit
): PopupComponent = PopupComponent.Builder(context)
    .setContent(PopupComponent.Content.Resource(com.selmetec.youla.base.design.R.drawable.ic_autorenew_48))
    .setTexts(
        PopupComponent.Texts(
            title = context.getString(com.selmetec.youla.R.string.auto_renewal_product_disable_popup_title),
            description = context.getString(com.selmetec.youla.R.string.auto_renewal_product_disable_popup_description)
        )
    )
    .addButton(
        PopupComponent.Button(
            text = context.getString(com.selmetec.youla.R.string.auto_renewal_product_disable_popup_button),
            type = PopupComponent.Button.Type.PRIMARY,
            listener = disableAutoRenewalClickListener
        )
    )
    .addButton(
        PopupComponent.Button(
            text = context.getString(R.string.close)
        )
    )
    .build()

fun createEnableAutoRenewalProductPopup(
    context: Context,
    isAutoRenewalChecked: Boolean,
    enableAutoRenewalClickListener: (View) -> Unit
): PopupComponent = PopupComponent.Builder(context)
    .setContent(PopupComponent.Content.Resource(com.selmetec.youla.base.design.R.drawable.ic_autorenew_48))
    .setTexts(
        PopupComponent.Texts(
            title = context.getString(com.selmetec.youla.R.string.auto_renewal_product_enable_popup_title),
            description = context.getString(com.selmetec.youla.R.string.auto_renewal_product_enable_popup_description)
        )
    )
    .apply {
        // When auto-renewal is already checked, the enable button is skipped. For example,
        // isAutoRenewalChecked = true leaves only the close button, and false gives the primary
        // button followed by close.
        if (!isAutoRenewalChecked) {
            addButton(
                PopupComponent.Button(
                    text = context.getString(com.selmetec.youla.R.string.auto_renewal_product_enable_popup_button),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = enableAutoRenewalClickListener
                )
            )
        }
    }
    .addButton(
        PopupComponent.Button(
            text = context.getString(R.string.close)
        )
    )
    .build()
