/*
 * Builds the two confirmation popups of the user list: one shown after a first subscription and
 * one shown before unblocking a user. Both have a title, a description, a primary OK button that
 * runs the given listener, and a cancel button with no listener. Only the OK button reaches the
 * caller.
 */
package com.selmetec.youla.user_list.presentation

import android.content.Context
import android.view.View

import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.popup.PopupComponent

fun createFirstSubscribePopup(
    context: Context,
    onPositiveButtonClickListener: (View) -> Unit,
): PopupComponent = PopupComponent.Builder(context)
    .setTexts(
        PopupComponent.Texts(
            title = context.getString(R.string.you_are_subscribed_title),
            description = context.getString(R.string.you_are_subscribed_description)
        )
    )
    .addButton(
        button = PopupComponent.Button(
            text = context.getString(R.string.ok),
            type = PopupComponent.Button.Type.PRIMARY,
            listener = onPositiveButtonClickListener
        )
    )
    .addButton(
        button = PopupComponent.Button(
            text = context.getString(R.string.cancel_),
        )
    )
    .build()

fun createUnblockUserPopup(
    context: Context,
    onPositiveButtonClickListener: (View) -> Unit,
): PopupComponent = PopupComponent.Builder(context)
    .setTexts(
        PopupComponent.Texts(
            title = context.getString(com.selmetec.youla.user_list.R.string.black_list_unblock_user),
            description = context.getString(com.selmetec.youla.user_list.R.string.black_list_user_can_write_and_call_you)
        )
    )
    .addButton(
        button = PopupComponent.Button(
            text = context.getString(R.string.ok),
            type = PopupComponent.Button.Type.PRIMARY,
            listener = onPositiveButtonClickListener
        )
    )
    .addButton(
        button = PopupComponent.Button(
            text = context.getString(R.string.cancel_),
        )
    )
    .build()
