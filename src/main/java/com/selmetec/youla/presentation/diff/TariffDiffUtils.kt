/*
 * Compares two adapter item lists for DiffUtil, letting the items decide identity and content
 * equality and supplying typed change payloads for tariff headers and packs. DiffUtil asks
 * areItemsTheSame first and areContentsTheSame only for matched pairs. It asks getChangePayload
 * only when contents differ, so the adapter can rebind just the changed part of a row.
 */
package com.selmetec.youla.presentation.diff

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffHeaderItem
import com.selmetec.youla.models.TariffPackItem

class TariffDiffUtils(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        // Items that opt out of content comparison always count as unchanged once matched, so they
        // never get a change payload.
        return if (oldItem.shouldCompareContents()) oldItem.contentsTheSame(newList[newItemPosition]) else true
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem  = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is TariffHeaderItem && newItem is TariffHeaderItem ->
                TariffPayload(newItem)
            oldItem is TariffPackItem && newItem is TariffPackItem ->
                TariffBenefitPayload(newItem)
            else -> super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
