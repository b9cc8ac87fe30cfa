/*
 * Drives DiffUtil for payment screen lists, leaving identity and content checks to each
 * AdapterItem. When a changed item is a plan, a payment card or one of three block types, it
 * returns a typed payload holding the new item. For blocks it also runs this same callback over
 * the old and new child lists, so each level's diff is computed recursively while the outer diff
 * is calculated.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.payment_services.models.presentation.VasPaymentCardItem
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypesExpandedBlockItem
import com.selmetec.youla.payment_services.models.presentation.VasPlanItem
import com.selmetec.youla.payment_services.models.presentation.VasPlansBlockItem
import com.selmetec.youla.presentation.model.AdapterItem

class PaymentTypeDiffUtil(private val oldList: List<AdapterItem>, private val newList: List<AdapterItem>) : DiffUtil.Callback() {

	override fun getOldListSize(): Int = oldList.size

	override fun getNewListSize(): Int = newList.size

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])
	}


	override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
		val old = oldList[oldItemPosition]
		val new = newList[newItemPosition]

		return when {
			old is VasPlanItem && new is VasPlanItem -> VasRegionItemPayload(new)
			old is VasPaymentCardItem && new is VasPaymentCardItem -> VasPaymentTypeItemPayload(new)
			// For example, plans [A, B] changing to [A, B, C] give a nested result recording one
			// insert at position 2; moves are detected because the second argument is true.
			old is VasPlansBlockItem && new is VasPlansBlockItem -> {
				val diff = DiffUtil.calculateDiff(
					PaymentTypeDiffUtil(old.plansList, new.plansList),
					true
				)
				VasRegionBlockPayload(new, diff)
			}
			old is VasPaymentTypesExpandedBlockItem && new is VasPaymentTypesExpandedBlockItem -> {
				val diff = DiffUtil.calculateDiff(
					PaymentTypeDiffUtil(old.paymentTypes, new.paymentTypes),
					true
				)
				VasPaymentTypesExpandedBlockPayload(new, diff)
			}
			old is VasPaymentTypeBlockItem && new is VasPaymentTypeBlockItem -> {
				val diff = DiffUtil.calculateDiff(
					PaymentTypeDiffUtil(old.paymentTypeList, new.paymentTypeList),
					true
				)
				VasPaymentTypeBlockPayload(new, diff)
			}
			else -> super.getChangePayload(oldItemPosition, newItemPosition)
		}
	}


	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val old = oldList[oldItemPosition]

		// Items that opt out of content comparison never count as changed, so DiffUtil never asks
		// for a payload for them.
		if (!old.shouldCompareContents()) {
			return true
		}

		val new = newList[newItemPosition]
		return old.contentsTheSame(new)
	}
}
