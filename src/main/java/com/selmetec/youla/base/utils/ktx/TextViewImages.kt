@file:JvmName("TextViewImages")

package com.selmetec.youla.base.utils.ktx

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.models.Margins
import com.selmetec.youla.base.utils.span.CenteredImageSpan

/**
 * Shows [textValue] with the image after it, centred on the text; [marginTop] shifts the image
 * down (negative: up). With [withSpace] a non-breaking space keeps a gap before the image.
 */
fun TextView.textWithEndingImage(
    textValue: String,
    @DrawableRes imageRes: Int,
    marginTop: Int = 0,
    withSpace: Boolean = true
) {
    val gap = if (withSpace) "\u00A0" else ""
    val spannable = SpannableString("$textValue$gap\u00A0")
    spannable.setSpan(
        CenteredImageSpan(context, imageRes, Margins(top = marginTop)),
        spannable.length - 1,
        spannable.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    text = spannable
}

/**
 * Shows the image before [textValue]; a click on the image runs [onImageClick] when given.
 */
fun TextView.textWithStartingImage(
    textValue: String,
    @DrawableRes imageRes: Int,
    onImageClick: (() -> Unit)? = null
) {
    val spannable = SpannableString("\u00A0\u00A0$textValue")
    spannable.setSpan(CenteredImageSpan(context, imageRes), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (onImageClick != null) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onImageClick()
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (movementMethod !is LinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
    }
    text = spannable
}
