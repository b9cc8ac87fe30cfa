// Stand-in for the maker's SuperApp SDK VK Pay span helper (com.vk.superapp.vkpay.checkout.util.SpanUtils): a text whose target part is a coloured link.
package com.vk.superapp.vkpay.checkout.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.vk.core.extensions.resolveColor

object SpanUtils {
    /**
     * The text of [textRes] (which takes the target text as its one argument, or else contains it)
     * with the target text of [targetRes] made clickable in the colour of [linkColorAttr].
     */
    fun createClickableSpan(
        context: Context,
        @StringRes textRes: Int,
        @StringRes targetRes: Int,
        @AttrRes linkColorAttr: Int,
        onClick: () -> Unit,
    ): SpannableString {
        val target = context.getString(targetRes)
        val text = context.getString(textRes, target)
        val span = SpannableString(text)
        val start = text.indexOf(target)
        if (start < 0) return span
        val color = context.resolveColor(linkColorAttr)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
