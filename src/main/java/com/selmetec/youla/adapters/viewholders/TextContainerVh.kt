/*
 * Binds one text block of a list into a recycled row: separators, container height, text, margins,
 * colour, pixel size, line spacing, an optional trailing hyperlink and an optional row click. Both
 * kinds of click go into the shared clicks processor. A row click sends the item's own event, and
 * a link tap sends a fresh Hyperlink event. The steps in bind must keep their order, because
 * setText replaces the text and setHyperLink then appends to it.
 */
package com.selmetec.youla.adapters.viewholders

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import clearnet.android.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.YLinkClickableSpan
import org.reactivestreams.Processor

class TextContainerVh(
		private val view: View,
		private val clicks: Processor<UIEvent, UIEvent>
) : RecyclerView.ViewHolder(view) {

	private val topSeparator: View = view.findViewById(R.id.topSeparator)
	private val bottomSeparator: View = view.findViewById(R.id.bottomSeparator)
	private val container: FrameLayout = view.findViewById(R.id.container)
	private val textView: TextView = view.findViewById(R.id.text)
	/**
	 * One span instance serves every bind of this holder, so tapping any link text emits a new
	 * Hyperlink event that carries nothing about the link itself.
	 */
	private val cs = object : YLinkClickableSpan() {
		override fun onClick(view: View) {
			clicks.onNext(YUIEvent.Click.Hyperlink())
		}
	}

	fun bind(item: YAdapterItem.TextContainer) {
		topSeparator.isVisible = item.isTopSeparatorVisible
		bottomSeparator.isVisible = item.isBottomSeparatorVisible
			setContainerParams(item.containerHeight, item.text)
			setText(item.text)
			setTextMargins(item.textTopMargin, item.textRightMargin, item.textBottomMargin, item.textLeftMargin)
			setTextColor(item.textColor)
			setTextSize(item.textSize)
			setLineSpacing(item.textLineSpacingMultiplier)
			setHyperLink(item.hyperLinkText)
			// A recycled row may still hold the previous item's listener, so a null event clears
			// it. Otherwise each tap on the row sends the same event object again.
			item.event?.let { event ->
				itemView.setOnClickListener {
					clicks.onNext(event)
				}
			}?: itemView.setOnClickListener(null)
	}

	private fun setText(text: String?) {
		textView.text = text
		textView.visibility = if (text != null) View.VISIBLE else View.GONE
	}

	private fun setTextMargins(
			topMargin: Int,
			rightMargin: Int,
			bottomMargin: Int,
			leftMargin: Int) {
		// The text view must sit directly in a FrameLayout, or this cast fails. Assigning the
		// params back makes the view lay itself out again with the new margins.
		with(textView.layoutParams as FrameLayout.LayoutParams) {
			this.topMargin = topMargin
			this.rightMargin = rightMargin
			this.bottomMargin = bottomMargin
			this.leftMargin = leftMargin
			textView.layoutParams = this
		}
	}

	private fun setContainerParams(
			height: Int,
			text: String?) {
		container.layoutParams = container.layoutParams.apply {
			this.height = height
		}
		container.isFocusable = (!text.isNullOrEmpty())
	}

	private fun setTextColor(@ColorRes textColor: Int) {
		textView.setTextColor(ContextCompat.getColor(view.context, textColor))
	}

	private fun setTextSize(textSize: Float) {
		// The size is in raw pixels, so 42f stays 42 px whatever font scale the user has chosen.
		textView.setTextSize(COMPLEX_UNIT_PX, textSize)
	}

	private fun setLineSpacing(textLineSpacingMultiplier: Float) {
		textView.setLineSpacing(0f, textLineSpacingMultiplier)
	}

	private fun setHyperLink(text: String?) {
		text?.let {
			val clickableString = SpannableString(it).apply {
				setSpan(cs, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			textView.apply {
				append(" ")
				append(clickableString)
				movementMethod = LinkMovementMethod.getInstance()
			}
		}
	}

}
