@file:JvmName("TextViewLinks")

package com.selmetec.youla.base.utils.ktx

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selmetec.youla.base.utils.span.LinkClickableSpan

/**
 * Shows [text] (HTML; its <a href> links and bare web addresses become links) with the links not
 * underlined; a tap on a link passes its URL to [onLinkClick] instead of opening it.
 */
fun TextView.setUrlTextWithoutUnderline(text: String, onLinkClick: (String) -> Unit) {
    val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val builder = SpannableStringBuilder(spanned)
    android.text.util.Linkify.addLinks(builder, android.text.util.Linkify.WEB_URLS)
    for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        builder.removeSpan(span)
        builder.setSpan(LinkClickableSpan(span.url, onLinkClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    this.text = builder
}

/**
 * Sets the start drawable and keeps the others; 0 removes it.
 */
fun TextView.setDrawableStart(@DrawableRes res: Int) {
    setDrawableStart(if (res == 0) null else ContextCompat.getDrawable(context, res))
}

fun TextView.setDrawableStart(drawable: Drawable?) {
    val current = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3])
}

/**
 * Sets the end drawable and keeps the others; 0 removes it.
 */
fun TextView.setDrawableEnd(@DrawableRes res: Int) {
    setDrawableEnd(if (res == 0) null else ContextCompat.getDrawable(context, res))
}

fun TextView.setDrawableEnd(drawable: Drawable?) {
    val current = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3])
}

/**
 * The end drawable tinted with the colour resource; the drawable is mutated so the shared
 * resource keeps its own colour.
 */
fun TextView.setDrawableEndWithTint(@DrawableRes res: Int, @ColorRes tint: Int) {
    val drawable = ContextCompat.getDrawable(context, res)?.mutate()
    drawable?.setTint(ContextCompat.getColor(context, tint))
    setDrawableEnd(drawable)
}

/**
 * The query parameter [name] as an Int; [default] when it is absent or not a number.
 */
fun Uri.optInt(name: String, default: Int = 0): Int =
    getQueryParameter(name)?.toIntOrNull() ?: default
