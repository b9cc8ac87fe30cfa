/*
 * Builds the popup shown after a first subscribe: a title, a description and one primary OK button
 * whose click goes to the caller's listener.
 */
package com.selmetec.youla.product.island.presentation

import android.content.Context
import android.view.View
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.popup.PopupComponent

fun createFirstSubscribePopup(
    context: Context,
    onPositiveButtonClickListener: (View) -> Unit
): PopupComponent {
    // All texts are resolved from string resources through the given context at build time, so
    // they follow that context's locale.
    return PopupComponent.Builder(context)
        .setTexts(
            texts = PopupComponent.Texts(
                title = context.getString(R.string.you_are_subscribed_title),
                description = context.getString(R.string.you_are_subscribed_description),
            )
        )
        .addButton(
            button = PopupComponent.Button(
                text = context.getString(R.string.ok),
                type = PopupComponent.Button.Type.PRIMARY,
                listener = onPositiveButtonClickListener,
            )
        )
        .build()
}
