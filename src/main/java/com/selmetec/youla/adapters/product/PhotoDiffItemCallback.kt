/*
 * Gives every change between two AddProductImageItem entries a Progress payload that holds the old
 * and new progressInfo. Any other item type fails the cast with a ClassCastException.
 */
package com.selmetec.youla.adapters.product

import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.core_item.payload.Progress
import com.selmetec.youla.models.AdapterItem

class PhotoDiffItemCallback : AdapterItemDiffItemCallback() {

	override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any {
		return Progress(
				(oldItem as AddProductImageItem).progressInfo,
				(newItem as AddProductImageItem).progressInfo
		)
	}

}
