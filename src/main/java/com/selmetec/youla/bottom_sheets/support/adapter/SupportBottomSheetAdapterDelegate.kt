/*
 * Plugs support bottom sheet rows into the delegate-based adapter. It claims only items of type
 * SupportBottomSheetItem and builds each view holder from the support item layout. Every holder it
 * creates gets the same processor and image loader, so taps from all rows reach one event stream.
 */
package com.selmetec.youla.bottom_sheets.support.adapter

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.bottom_sheets.support.presentation.SupportBottomSheetItem
import com.selmetec.youla.core.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class SupportBottomSheetAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YListDelegate<SupportBottomSheetItem, SupportBottomSheetViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Items of any other type are left for other delegates.
        return item is SupportBottomSheetItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SupportBottomSheetViewHolder {
        return SupportBottomSheetViewHolder(
            processor,
            parent.inflate(R.layout.bottom_sheet_support_item, false),
            imageLoaderProvider
        )
    }
}
