/*
 * The constructor turns on link clicks and builds the note at once. updateText turns the HTML from
 * createTermsTextCallback into spans and swaps each URLSpan for a LinkSpan that keeps its index. A
 * click then goes by that index to the presenter or to a browser. onDestroyView undoes the setup.
 */
package com.vk.auth.terms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import com.vk.auth.main.TermsTextDelegate
import com.vk.core.extensions.resolveColor

/**
 * Shows the legal note under a sign-in button ("by pressing <button> you accept the terms and the privacy
 * policy") with working links: the first link opens the terms, the second the privacy policy, any other link its
 * own address.
 */
class TermsControllerNew @JvmOverloads constructor(
    private val presenter: TermsPresenter,
    private val legalNotes: TextView,
    continueButtonText: String,
    private val mainLinkDisabled: Boolean = false,
    @ColorInt private val linkColor: Int = legalNotes.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_text_subhead),
    private val createTermsTextCallback: (String) -> String = { buttonText ->
        TermsTextDelegate.forEnterPhone().createTermsText(legalNotes.context, buttonText)
    },
) {

    init {
        // Without this movement method, ClickableSpans in a TextView get no clicks.
        legalNotes.movementMethod = LinkMovementMethod.getInstance()
        // The constructor's properties are set before init runs, so the callback and linkColor are
        // ready here.
        updateText(continueButtonText)
    }

    /** Rebuilds the note for a new button label. */
    fun updateText(continueButtonText: String) {
        val html = HtmlCompat.fromHtml(createTermsTextCallback(continueButtonText), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val text = SpannableStringBuilder(html)
        // Index is the span's place in the array getSpans returns; with three links, 0 opens the
        // terms, 1 the privacy policy and 2 its own url.
        text.getSpans(0, text.length, URLSpan::class.java).forEachIndexed { index, urlSpan ->
            val start = text.getSpanStart(urlSpan)
            val end = text.getSpanEnd(urlSpan)
            // The original span is removed in every case, so a skipped first link keeps its text
            // but is no longer clickable.
            text.removeSpan(urlSpan)
            // A skipped link still uses up index 0, so the next link keeps index 1 and still opens
            // the privacy policy.
            if (index == 0 && mainLinkDisabled) return@forEachIndexed
            text.setSpan(LinkSpan(index, urlSpan.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        legalNotes.text = text
    }

    fun onDestroyView() {
        // LinkSpan is an inner class holding this controller and its presenter, so clearing the
        // text lets the view drop them.
        legalNotes.movementMethod = null
        legalNotes.text = null
    }

    private inner class LinkSpan(private val index: Int, private val url: String?) : ClickableSpan() {

        override fun onClick(widget: View) {
            when (index) {
                0 -> presenter.onTermsLinkClick()
                1 -> presenter.onPrivacyLinkCLick()
                else -> openUrl(widget, url)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Replaces the default link colour and removes the underline.
            ds.color = linkColor
            ds.isUnderlineText = false
        }
    }

    private fun openUrl(widget: View, url: String?) {
        // A null or blank url is ignored.
        if (url.isNullOrBlank()) return
        try {
            widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: ActivityNotFoundException) {
            // No browser: the link does nothing.
        }
    }
}
