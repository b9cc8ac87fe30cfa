/*
 * Shows category rows in the filters list. Matching items get a holder built from a layout the
 * injected LayoutInflater inflates. The holder is also given the image loader and the shared UI
 * event processor, so it can load images and report user actions.
 */
package com.selmetec.youla.impl.internal.presentation.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.item.FilterCategoryAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewholder.FilterCategoryViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

/**
 * All three dependencies are held for the delegate's lifetime and reused by every holder it
 * creates.
 */
class FilterCategoryAdapterDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterCategoryAdapterItem, FilterCategoryViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Claims items by runtime type only.
        return item is FilterCategoryAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterCategoryViewHolder {
        // Passing parent with attachToRoot false takes layout params from the parent but returns
        // the view unattached.
        val view: View = inflater.inflate(R.layout.filters_categegory_item, parent, false)
        // The argument order differs from the other delegates here: the image loader comes before
        // the view.
        return FilterCategoryViewHolder(imageLoader, view, processor)
    }
}
