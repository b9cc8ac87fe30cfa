/*
 * Registers one delegate with the inherited processor and the given image loader, so this adapter
 * can render support bottom sheet items.
 */
package com.selmetec.youla.support.impl.internal.presentation

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAdapter

internal class SupportBottomSheetAdapter(imageLoader: ImageLoader) :
	BaseAdapter() {
	init {
		delegatesManager.addDelegate(SupportBottomSheetAdapterDelegate(processor, imageLoader))
	}
}
