/*
 * Shows the info card's text; the root view of the inflated layout is itself the text component.
 */
package com.selmetec.youla.autoanswers.ui.listscreen.adapter

import android.view.ViewGroup
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder

/**
 * Инфо тайл
 */
class ListAutoAnswerInfoViewHolder(
    parent: ViewGroup
) : YViewHolder<ListAutoAnswerInfoItem>(parent.inflate(R.layout.item_list_auto_answer_info)) {

    /**
     * The cast requires the layout's root to be a TextComponent, otherwise binding throws
     * ClassCastException.
     */
    override fun bind(item: ListAutoAnswerInfoItem) {
        (itemView as TextComponent).updateText(item.text)
    }
}
