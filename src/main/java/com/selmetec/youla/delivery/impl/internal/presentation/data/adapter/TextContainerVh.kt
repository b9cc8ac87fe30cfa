/*
 * Renders a configurable text block whose separators, height, text, margins, colour, size and line
 * spacing all come from a YAdapterItem.TextContainer. bind reapplies each setting in a fixed
 * order, with the optional hyperlink appended after the main text. Both the hyperlink tap and an
 * optional whole-item tap go into the shared click processor.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

internal class TextContainerVh(
        view: View,
        private val clicks: Processor<UIEvent, UIEvent>
) : RecyclerView.ViewHolder(view) {

    private val rootView: View = view
    private val topSeparator = view.findViewById<View>(R.id.top_separator)
    private val bottomSeparator = view.findViewById<View>(R.id.bottom_separator)
    private val container = view.findViewById<FrameLayout>(R.id.container)
    private val contentView = view.findViewById<TextView>(R.id.content_tv)

    /**
     * One span instance serves every bind of this holder; a tap on it always emits a new Hyperlink
     * click event, whatever item is bound.
     */
    private val hyperlinkSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            clicks.onNext(LegacyYUIEvent.Click.Hyperlink())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs after the default link styling, so the link keeps its link colour but loses the
            // underline.
            ds.isUnderlineText = false
        }
    }

    fun bind(item: YAdapterItem.TextContainer) {
        topSeparator.visibility = if (item.isTopSeparatorVisible) View.VISIBLE else View.GONE
        bottomSeparator.visibility = if (item.isBottomSeparatorVisible) View.VISIBLE else View.GONE
        applyContainerHeight(item.containerHeight, item.text)
        // setText must run before applyHyperLink: it replaces the whole text, which drops a link
        // left from an earlier bind and gives the new link text to append to.
        setText(item.text)
        setTextMargins(
                item.textTopMargin,
                item.textRightMargin,
                item.textBottomMargin,
                item.textLeftMargin
        )
        setTextColorRes(item.textColor)
        setTextSizePx(item.textSize)
        setLineSpacingMultiplier(item.textLineSpacingMultiplier)
        applyHyperLink(item.hyperLinkText)

        // Without an event the listener is cleared, so a recycled holder never emits the previous
        // item's event.
        item.event?.let { event ->
            itemView.setOnClickListener {
                clicks.onNext(event)
            }
        } ?: itemView.setOnClickListener(null)
    }

    private fun applyContainerHeight(height: Int, text: String?) {
        // The height goes straight into the layout params, so it is in pixels or a constant such
        // as WRAP_CONTENT; reassigning the params requests a new layout.
        container.layoutParams = container.layoutParams.apply {
            this.height = height
        }
        container.isFocusable = !text.isNullOrEmpty()
    }

    private fun applyHyperLink(text: String?) {
        text ?: return
        val spannable = SpannableString(text)
        spannable.setSpan(hyperlinkSpan, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentView.apply {
            append(" ")
            append(spannable)
            // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setText(text: String?) {
        contentView.text = text
        contentView.visibility = if (text != null) View.VISIBLE else View.GONE
    }

    private fun setTextMargins(
            topMargin: Int,
            rightMargin: Int,
            bottomMargin: Int,
            leftMargin: Int
    ) {
        // The cast requires content_tv to sit directly in a FrameLayout; any other parent throws
        // ClassCastException.
        val lp = contentView.layoutParams as FrameLayout.LayoutParams
        lp.apply {
            this.topMargin = topMargin
            this.rightMargin = rightMargin
            this.bottomMargin = bottomMargin
            this.leftMargin = leftMargin
        }
        contentView.layoutParams = lp
    }

    private fun setTextColorRes(@ColorRes textColor: Int) {
        contentView.setTextColor(ContextCompat.getColor(rootView.context, textColor))
    }

    private fun setTextSizePx(textSize: Float) {
        contentView.run {
            // Size is taken as raw pixels with no density or font scaling, so 42f is 42 px on
            // every screen.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    private fun setLineSpacingMultiplier(textLineSpacingMultiplier: Float) {
        // No extra spacing is added and line height is only scaled, so 1.5f makes lines half again
        // as tall.
        contentView.setLineSpacing(0f, textLineSpacingMultiplier)
    }
}
