/*
 * Compares two lists of AdapterItem for RecyclerView's DiffUtil and leaves the identity and
 * content checks to the items themselves. For a changed block item it runs the same callback over
 * the block's inner list. The resulting DiffResult goes into the payload, so whoever handles the
 * payload gets the inner changes already computed.
 */
package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPaymentCardItem
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.models.presentation.VasPlanItem
import com.selmetec.youla.models.presentation.VasPlansBlockItem

class PaymentTypeDiffUtil(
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
        // An item that opts out of content comparison is always reported unchanged. DiffUtil then
        // never asks it for a payload and never rebinds it because its content changed.
        return if (oldItem.shouldCompareContents()) {
            oldItem.contentsTheSame(newList[newItemPosition])
        } else true
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // DiffUtil calls this only when areItemsTheSame is true and areContentsTheSame is false. A
        // pair of matching known types gets a payload that carries the new item.
        return when {
            (old is VasPlanItem && new is VasPlanItem) -> {
                VasRegionItemPayload(new)
            }
            (old is VasPaymentCardItem && new is VasPaymentCardItem) -> {
                VasPaymentTypeItemPayload(new)
            }

            (old is VasPlansBlockItem && new is VasPlansBlockItem) -> {
                // Recurses into the inner plan lists with move detection on. For example, plans
                // changing from [A, B] to [B, A] give a DiffResult that contains a move.
                val diff = DiffUtil.calculateDiff(PaymentTypeDiffUtil(old.plansList, new.plansList), true)
                VasRegionBlockPayload(new, diff)
            }
            (old is VasPaymentTypeBlockItem && new is VasPaymentTypeBlockItem) -> {
                val diff = DiffUtil.calculateDiff(PaymentTypeDiffUtil(old.paymentTypeList, new.paymentTypeList), true)
                VasPaymentTypeBlockPayload(new, diff)
            }
            else -> super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
