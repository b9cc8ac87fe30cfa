/*
 * Builds a confirmation popup for unsubscribing from a user, with a content view showing the
 * avatar above the name, a description text, a primary unsubscribe button and a cancel button. The
 * caller supplies every behavior as callbacks: avatarImageLoader gets the ImageView to fill, and
 * dismissListener is attached to both dismiss and cancel, so it can run on either path. The
 * private helpers only construct and style views.
 */
package com.selmetec.youla.design.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setMarginTopPx
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.util.TextStyle

/**
 * Popup asking to confirm unsubscribing from a user.
 */
fun creteUserUnsubscribePopup(
    context: Context,
    userName: CharSequence?,
    unsubscribeClickListener: () -> Unit,
    avatarImageLoader: (ImageView) -> Unit,
    dismissListener: () -> Unit
): PopupComponent = PopupComponent.Builder(context)
    .setContent(PopupComponent.Content.View(buildContentView(context, userName, avatarImageLoader)))
    .setTexts(PopupComponent.Texts(description = context.getString(R.string.unsubscribe_dialog_description)))
    .addButton(
        PopupComponent.Button(
            text = context.getString(R.string.unsubscribe),
            type = PopupComponent.Button.Type.PRIMARY,
            listener = { unsubscribeClickListener() }
        )
    )
    .addButton(PopupComponent.Button(context.getString(R.string.cancel_)))
    .setOnDismissListener { dismissListener() }
    .setOnCancelListener { dismissListener() }
    .build()

/**
 * Vertical layout keeps the avatar above the name in the order they are added.
 */
private fun buildContentView(
    context: Context,
    userName: CharSequence?,
    avatarImageLoader: (ImageView) -> Unit
): View = LinearLayout(context).apply {
    layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    orientation = LinearLayout.VERTICAL
    addView(createAvatarView(context, avatarImageLoader))
    addView(createUserNameView(context, userName))
}

private fun createAvatarView(
    context: Context,
    avatarImageLoader: (ImageView) -> Unit
): ImageView = ImageView(context).apply {
    // Avatar is a 72dp square centered horizontally.
    val avatarSize = 72.dpToPx
    layoutParams = LinearLayout.LayoutParams(avatarSize, avatarSize).apply {
        gravity = Gravity.CENTER_HORIZONTAL
    }
    // The loader runs while the view is still being built and is not yet attached to a parent.
    avatarImageLoader(this)
    // Negative top margin pulls the avatar 8dp upward.
    setMarginTopPx((-8).dpToPx)
}

private fun createUserNameView(
    context: Context,
    userName: CharSequence?
): TextComponent = TextComponent(context).apply {
    layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    // Negative bottom margin lets whatever follows the name overlap it by 8dp.
    setMarginsPx(
        24.dpToPx,
        16.dpToPx,
        24.dpToPx,
        (-8).dpToPx
    )
    gravity = Gravity.CENTER_HORIZONTAL
    // Long names are limited to two lines and cut with an ellipsis at the end.
    maxLines = 2
    ellipsize = TextUtils.TruncateAt.END
    setComponentTextStyle(TextStyle.HEADER_1)
    setTextColor(context.getColorCompat(R.color.text_primary))
    updateText(userName)
}
