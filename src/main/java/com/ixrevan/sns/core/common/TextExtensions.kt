package com.ixrevan.sns.core.common

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The text as rich text: links ([text](url)), **bold** and _italic_ of the server's texts become
 * spans; html tags already in it are kept.
 */
fun String.asMarkdown(context: Context): CharSequence {
    val html = this
        .replace(Regex("\\[([^\\]]+)]\\(([^)]+)\\)"), "<a href=\"$2\">$1</a>")
        .replace(Regex("\\*\\*([^*]+)\\*\\*"), "<b>$1</b>")
        .replace(Regex("(?<![\\w])_([^_]+)_(?![\\w])"), "<i>$1</i>")
        .replace("\n", "<br>")
    @Suppress("DEPRECATION")
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(html)
    }
    return spanned.trimEnd()
}

/**
 * Any text as rich text, as [String.asMarkdown] makes it.
 */
fun CharSequence.asMarkdown(context: Context): CharSequence = toString().asMarkdown(context)

/**
 * The text with the mark of a required field appended when [isRequired].
 */
fun CharSequence.formatRequired(context: Context, isRequired: Boolean): CharSequence =
    if (!isRequired) this else SpannableStringBuilder(this).append(" *")

@JvmName("formatRequiredText")
fun formatRequired(text: CharSequence, context: Context, isRequired: Boolean): CharSequence =
    text.formatRequired(context, isRequired)

/**
 * Sends taps on the links of the text to [onLinkClicked] (with the link's url) instead of opening them.
 */
fun TextView.handleUrlClicks(onLinkClicked: ((String) -> Unit)? = null) {
    val current = text ?: return
    val builder = SpannableStringBuilder(current)
    builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)
        builder.removeSpan(span)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClicked?.invoke(span.url)
            }
        }, start, end, flags)
    }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}

fun Context.getTextResource(@StringRes id: Int): CharSequence = getText(id)

fun Context.getStringResource(@StringRes id: Int): String = getString(id)

fun Fragment.getTextResource(@StringRes id: Int): CharSequence = requireContext().getTextResource(id)

fun Fragment.getStringResource(@StringRes id: Int): String = requireContext().getStringResource(id)

/**
 * The first non-empty string resource named by [keys], in the order given; empty if none is.
 */
fun getStringResourceByPriority(context: Context, vararg keys: String): String {
    for (key in keys) {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        if (id != 0) {
            val value = context.getString(id)
            if (value.isNotEmpty()) return value
        }
    }
    return ""
}

fun View.focusAndShowKeyboard() {
    requestFocus()
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun hideKeyboard(view: View?) {
    view ?: return
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() = hideKeyboard(view)
