/*
 * Fills a payment confirmation popup from a VasPopupAcceptPaymentItem. The background comes from
 * the item's gradient, and the title and subtitle are each set to GONE when their text is empty,
 * so they take no space.
 */
package com.selmetec.youla.presentation.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selmetec.youla.models.presentation.VasPopupAcceptPaymentItem
import com.selmetec.youla.paymentsheet.R

class VasPopupAcceptPaymentDialogViewHolder(view: View) {

    private val backgroundImage: ImageView = view.findViewById(R.id.background_iv)
    private val titleTextView: TextView = view.findViewById(R.id.popup_title_tv)
    private val subtitleTextView: TextView = view.findViewById(R.id.popup_subtitle_tv)

    fun bind(item: VasPopupAcceptPaymentItem) = with(item) {
        backgroundImage.background = gradient.toGradientDrawable()

        titleTextView.text = title
        // Checked on the view's text after assignment, so a null value, which TextView stores as
        // empty, also hides the title.
        titleTextView.visibility = if (titleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        subtitleTextView.text = subtitle
        subtitleTextView.visibility = if (subtitleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
