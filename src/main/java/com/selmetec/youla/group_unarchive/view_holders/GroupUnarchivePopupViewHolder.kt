/*
 * Fills the popup's background, title and message from one popup item. The background image is
 * hidden when the item has no resource, and the message view is hidden when the message is empty.
 */
package com.selmetec.youla.group_unarchive.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem

class GroupUnarchivePopupViewHolder(view: View) {

  private val backgroundImage: ImageView = view.findViewById(R.id.background_iv)
  private val titleTextView: TextView = view.findViewById(R.id.title_tv)
  private val messageTextView: TextView = view.findViewById(R.id.message_tv)

  fun bind(data: YAdapterItem.GroupUnarchivePopupItem) {
    backgroundImage.visibility = if (data.hasBackgroundRes()) View.VISIBLE else View.GONE
    // The image is set only when a resource exists, so a hidden view keeps whatever image it had
    // before.
    if (data.hasBackgroundRes()) {
      backgroundImage.setImageResource(data.backgroundRes)
    }
    titleTextView.text = data.title
    messageTextView.text = data.message
    messageTextView.visibility = if (data.message.isNotEmpty()) View.VISIBLE else View.GONE
  }
}
