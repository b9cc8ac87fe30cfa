/*
 * Builds the active-seller info popup: an image, a title, and a description with maxProductsCount
 * inserted through String.format. It adds a primary button that runs onClick and a close button
 * with no listener given here. The JvmName annotation sets the class name that Java callers use
 * for this function.
 */
@file:JvmName("ActiveSellerDialogBuilder")

package com.selmetec.youla.activeseller.status.presentation

import android.content.Context
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.design.component.popup.PopupComponent

fun buildActiveSellerInfoDialog(
    maxProductsCount: Int,
    context: Context,
    onClick: () -> Unit
): PopupComponent = PopupComponent.Builder(context)
    .setContent(PopupComponent.Content.Resource(R.drawable.pic_active))
    .setTexts(
        PopupComponent.Texts(
            title = context.getString(R.string.active_seller_popup_title),
            description = String.format(
                context.getString(R.string.active_seller_popup_description),
                maxProductsCount
            )
        )
    )
    .addButton(
        PopupComponent.Button(
            text = context.getString(R.string.active_seller_popup_action_button),
            type = PopupComponent.Button.Type.PRIMARY,
            listener = { onClick() }
        )
    )
    .addButton(
        PopupComponent.Button(text = context.getString(R.string.close))
    )
    .build()
