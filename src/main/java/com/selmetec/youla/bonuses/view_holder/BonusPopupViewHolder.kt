/*
 * Holds the views of a bonus popup and fills its title and message from a BonusDataItem.
 */
package com.selmetec.youla.bonuses.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import clearnet.android.R
import com.selmetec.youla.presentation.model.YAdapterItem

class BonusPopupViewHolder(view: View) {
    /**
     * Each lookup runs once, in the constructor, so the inflated layout must contain all four ids;
     * a missing id throws there rather than in bind.
     */
    private val container: View = view.findViewById(R.id.container)
    private val background: ImageView = view.findViewById(com.selmetec.youla.R.id.background_iv)
    private val title: TextView = view.findViewById(com.selmetec.youla.R.id.title_tv)
    private val message: TextView = view.findViewById(com.selmetec.youla.R.id.message_tv)

    fun bind(data: YAdapterItem.BonusDataItem) {
        title.text = data.title
        message.text = data.message
    }
}
