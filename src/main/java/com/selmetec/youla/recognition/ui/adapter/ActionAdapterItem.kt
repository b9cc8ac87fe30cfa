/*
 * Row model for one bottom-sheet action: the label shown and the Action it triggers.
 */
package com.selmetec.youla.recognition.ui.adapter

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY
import com.selmetec.youla.recognition.viewmodels.RecognitionBottomSheetViewModel

class ActionAdapterItem(
    val text: String,
    val action: RecognitionBottomSheetViewModel.Action
) : AdapterItem {
    override val meta: AdapterItemMeta get() = ITEM_META_EMPTY

    /**
     * Not a data class, so equality here is by reference.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item == this
    /**
     * Rows match when their actions share a runtime class, so two rows of the same Action type are
     * treated as one item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is ActionAdapterItem && item.action::class == this.action::class
    /**
     * Every action row reports the same stableId.
     */
    override val stableId: Long get() = -1
    override fun shouldCompareContents(): Boolean = true
}
