/*
 * Connects support bottom sheet items to their view holders. An item is claimed only when it is a
 * SupportBottomSheetItem. Each new holder gets the support item layout inflated from the parent,
 * along with the same event processor and image loader this delegate was built with. Events
 * emitted by the rows therefore reach whatever listens on that processor.
 */
package com.selmetec.youla.support.impl.internal.presentation

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class SupportBottomSheetAdapterDelegate(private val processor: Processor<UIEvent, UIEvent>,
												 private val imageLoader: ImageLoader) :
	YListDelegate<SupportBottomSheetItem, SupportBottomSheetViewHolder>() {

	/**
	 * Position and the surrounding list are ignored; only the item's runtime type decides.
	 */
	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
		return item is SupportBottomSheetItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): SupportBottomSheetViewHolder {
		return SupportBottomSheetViewHolder(processor, parent.inflate(R.layout.bottom_sheet_support_item, false), imageLoader)
	}

}
