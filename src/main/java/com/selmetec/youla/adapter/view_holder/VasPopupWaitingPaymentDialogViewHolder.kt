/*
 * Binds a waiting-payment popup item onto an already inflated dialog view. The constructor looks
 * up the background image and four text views once, and bind copies the item's gradient and texts
 * into them. Each text view is collapsed when its text ends up empty, so missing parts leave no
 * gap.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPopupWaitingPaymentItem

class VasPopupWaitingPaymentDialogViewHolder(view: View) {
    private val backgroundImage = view.findViewById<ImageView>(R.id.background_iv)
    private val titleTextView = view.findViewById<TextView>(R.id.popup_title_tv)
    private val subtitleTextView = view.findViewById<TextView>(R.id.popup_subtitle_tv)
    private val messageTextView = view.findViewById<TextView>(R.id.popup_message_tv)
    private val footerTextView = view.findViewById<TextView>(R.id.popup_message_footer_tv)

    fun bind(item: VasPopupWaitingPaymentItem) {
        // The gradient becomes the view's background drawable, not its image content.
        backgroundImage.background = item.gradient.toGradientDrawable()

        titleTextView.text = item.title
        // Visibility is judged from the text the view actually holds after assignment, not from
        // the item, and GONE also removes the view's space.
        titleTextView.visibility = if (titleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        subtitleTextView.text = item.subtitle
        subtitleTextView.visibility = if (subtitleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        messageTextView.text = item.message
        messageTextView.visibility = if (messageTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        footerTextView.text = item.footer
        footerTextView.visibility = if (footerTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
