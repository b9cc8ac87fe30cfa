/*
 * Fills a payment-waiting popup with a gradient background and four text blocks. Each text view is
 * collapsed whenever its resulting text is empty, so the layout shrinks to the parts that are
 * present.
 */
package com.selmetec.youla.presentation.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selmetec.youla.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.paymentsheet.R

class VasPopupWaitingPaymentDialogViewHolder(
    view: View
) {

    private val backgroundImage = view.findViewById<ImageView>(R.id.background_iv)
    private val titleTextView: TextView = view.findViewById(R.id.popup_title_tv)
    private val subtitleTextView: TextView = view.findViewById(R.id.popup_subtitle_tv)
    private val messageTextView: TextView = view.findViewById(R.id.popup_message_tv)
    private val footerTextView: TextView = view.findViewById(R.id.popup_message_footer_tv)

    /**
     * Every text view follows the same rule: assign the text, then hide the view if its text is
     * empty. A repeated bind therefore fully resets state.
     */
    fun bind(item: VasPopupWaitingPaymentItem) {
        // The gradient is converted to a drawable on each bind and set as the background, not as
        // the image content.
        backgroundImage.background = item.gradient.toGradientDrawable()
        titleTextView.text = item.title
        titleTextView.visibility =
            if (titleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        subtitleTextView.text = item.subtitle
        subtitleTextView.visibility =
            if (subtitleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        messageTextView.text = item.message
        messageTextView.visibility  =
            if (messageTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        // For example, an item with an empty footer collapses the footer view while the message
        // stays visible.
        footerTextView.text = item.footer
        footerTextView.visibility =
            if (footerTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
