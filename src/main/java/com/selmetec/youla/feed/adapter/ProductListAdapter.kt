/*
 * Smaller adapter that shows only product tiles and error rows, both wired to the inherited UI
 * event processor.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.ErrorDelegate
import com.selmetec.youla.core_item.delegate.ProductTileDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewType

class ProductListAdapter(inflater: LayoutInflater, im: ImageLoaderProvider): BaseAdapter() {
    init {
        // Uses key -900 for ProductTileDelegate, the same key MainAdapter gives it.
        delegatesManager.addDelegate(-900, ProductTileDelegate(inflater, processor, im))
        delegatesManager.addDelegate(ViewType.ERROR, ErrorDelegate(inflater, processor))
    }
}
