/*
 * Builds a list adapter whose only delegate renders support bottom sheet rows, giving that
 * delegate the adapter's processor and the image loader.
 */
package com.selmetec.youla.bottom_sheets.support.adapter

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.providers.ImageLoaderProvider

class SupportBottomSheetAdapter(
    imageLoaderProvider: ImageLoaderProvider
) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(SupportBottomSheetAdapterDelegate(processor, imageLoaderProvider))
    }
}
