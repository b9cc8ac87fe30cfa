package com.selmetec.youla.feed.mapper

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem

/**
 * Diff of two product lists by position. Identity, contents and change payloads come from
 * ProductDiffItemCallback, so a favorite toggle or a viewed mark rebinds only that part.
 */
open class ProductsBaseDiff(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    private val itemCallback = ProductDiffItemCallback()

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        itemCallback.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        itemCallback.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        itemCallback.getChangePayload(oldList[oldItemPosition], newList[newItemPosition])
}
