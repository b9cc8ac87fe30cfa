/*
 * Immutable row data for one selectable field.
 */
package com.selmetec.youla.autoanswers.ui.selectfields.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class CreateAutoAnswerSelectFieldItem(
    val isChecked: Boolean,
    val title: String,
    val iconUrl: String?
) : AdapterItem {

    /**
     * Identity rests on the title alone, so two rows with equal titles count as the same row. The
     * checked state and icon are compared in contentsTheSame through data-class equality.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is CreateAutoAnswerSelectFieldItem && item.title == title
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item == this
    }
}
