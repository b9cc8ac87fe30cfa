/*
 * Builds the insufficient-bonus popup dialog. It has a primary "get bonuses" button and a
 * secondary close button, each wired to the caller's click listener, plus a dismiss listener.
 * JvmName sets the Java class name that Java callers use.
 */
@file:JvmName("InsufficientBonusPopupKt")

package com.selmetec.youla.features.bonuses.presentation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.design.component.popup.PopupComponent

@JvmOverloads
fun createInsufficientBonusPopupDialog(
    context: Context,
    title: String,
    message: String,
    getBonusesListener: (View) -> Unit,
    closeListener: (View) -> Unit,
    dismissListener: (DialogInterface) -> Unit = {},
): Dialog {
    // Buttons are added in order, primary first. Their labels are read from string resources
    // through the given context.
    return PopupComponent.Builder(context)
        .setTexts(
            PopupComponent.Texts(
                title = title,
                description = message
            )
        )
        .addButton(
            PopupComponent.Button(
                context.resources.getString(R.string.get_bonuses),
                PopupComponent.Button.Type.PRIMARY,
                true,
                getBonusesListener
            )
        )
        .addButton(
            PopupComponent.Button(
                context.resources.getString(R.string.action_close),
                PopupComponent.Button.Type.SECONDARY,
                true,
                closeListener
            )
        )
        .setOnDismissListener(dismissListener)
        .build()
}
