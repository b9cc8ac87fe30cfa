/*
 * Fills a popup panel from a VasPopupItem: a title and up to three key-value rows. Tapping its
 * container emits a hide event. The caller supplies the wrapped view, and views are looked up once
 * at construction. bind first decides which rows are visible, then sets their text. Each show
 * helper switches a row's key and value views together between VISIBLE and GONE.
 */
package com.selmetec.youla.adapter.view_holder

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPopupItem
import org.reactivestreams.Processor

class VasPromotionPopupViewHolder(itemView: View, val processor: Processor<UIEvent, UIEvent>) {

    private val containerView: View = itemView.findViewById(R.id.container)
    private val popupTitleTextView: TextView = itemView.findViewById(R.id.popup_title_tv)
    private val popupFirstKeyTextView: TextView = itemView.findViewById(R.id.popup_first_tv)
    private val popupFirstValueTextView: TextView = itemView.findViewById(R.id.popup_first_value_tv)
    private val popupSecondKeyTextView: TextView = itemView.findViewById(R.id.popup_second_tv)
    private val popupSecondValueTextView: TextView = itemView.findViewById(R.id.popup_second_value_tv)
    private val popupThirdKeyTextView: TextView = itemView.findViewById(R.id.popup_third_tv)
    private val popupThirdValueTextView: TextView = itemView.findViewById(R.id.popup_third_value_tv)

    init {
        // Each tap on the container pushes a new HidePopup event into the shared processor; this
        // class never hides its own views.
        containerView.setOnClickListener { processor.onNext(VasUIEvent.HidePopup()) }
    }

    /**
     * A null item changes nothing, so the views keep the text and visibility from the previous
     * bind. The first row is always shown. The title, second and third rows are shown only when
     * their title string is neither null nor empty.
     */
    fun bind(popupData: VasPopupItem?) {
        popupData?.let {
            showTitlePopupRow(!it.title.isNullOrEmpty())
            showFirstPopupRow(true)
            showSecondPopupRow(!it.secondStringTitle.isNullOrEmpty())
            showThirdPopupRow(!it.thirdStringTitle.isNullOrEmpty())

            this.popupTitleTextView.text = it.title
            setFirstPopupRowText(it.firstStringTitle, it.firstStringValue, it.firstStringValueStrike)
            setSecondPopupRowText(it.secondStringTitle, it.secondStringValue)
            // Third-row text is set only for a non-null title. A null title leaves the hidden row
            // with its old text, while an empty title still sets text on a row that is GONE.
            it.thirdStringTitle?.let { thirdTitle ->
                setThirdPopupRowText(thirdTitle, it.thirdStringValue)
            }
        }
    }

    private fun setFirstPopupRowText(string: String, value: String, valueStrike: Boolean) {
        this.popupFirstKeyTextView.text = string
        this.popupFirstValueTextView.text = value

        // OR adds the strike-through flag, and AND with its inverse removes it, leaving other
        // paint flags untouched. The else branch stops a reused view from keeping the strike from
        // an earlier item.
        if (valueStrike) {
            this.popupFirstValueTextView.paintFlags =
                    this.popupFirstValueTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            this.popupFirstValueTextView.paintFlags =
                    this.popupFirstValueTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    private fun setSecondPopupRowText(string: String?, value: String?) {
        this.popupSecondKeyTextView.text = string
        this.popupSecondValueTextView.text = value
    }

    private fun setThirdPopupRowText(string: String, value: String?) {
        this.popupThirdKeyTextView.text = string
        this.popupThirdValueTextView.text = value
    }

    private fun showTitlePopupRow(visible: Boolean) {
        this.popupTitleTextView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showFirstPopupRow(visible: Boolean) {
        this.popupFirstKeyTextView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        this.popupFirstValueTextView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showSecondPopupRow(visible: Boolean) {
        this.popupSecondKeyTextView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        this.popupSecondValueTextView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showThirdPopupRow(visible: Boolean) {
        this.popupThirdKeyTextView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        this.popupThirdValueTextView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
