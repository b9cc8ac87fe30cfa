/*
 * Supplies the category list with light category rows: it claims every YAdapterItem.Category and
 * builds a SimpleCategoryViewHolder that shares this delegate's image loader and event processor.
 */
package com.selmetec.youla.adapters.category

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class SimpleCategoryAdapterDelegate(
        private val imageLoaderProvider: ImageLoaderProvider,
        private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<YAdapterItem.Category, SimpleCategoryViewHolder>() {

    /**
     * Matching depends on the item's type alone; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.Category
    }

    override fun onCreateViewHolder(parent: ViewGroup): SimpleCategoryViewHolder {
        val view = parent.inflate(R.layout.item_category_light)
        // Every holder built here publishes its clicks into the same processor.
        return SimpleCategoryViewHolder(imageLoaderProvider, processor, view)
    }
}
