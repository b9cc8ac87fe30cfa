package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.item.category.CategoryItem
import com.selmetec.youla.adapters.viewholders.CategoryViewHolder
import com.selmetec.youla.core.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class CategoryAdapterDelegate(
        private val imageLoader: ImageLoaderProvider,
        private val processor: Processor<UIEvent, UIEvent>,
        private val inflater: LayoutInflater
): YListDelegate<CategoryItem, CategoryViewHolder>(){
    /**
     * The layout comes from the core module's R, not the app's. The holder gets the provider
     * itself, not a loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CategoryViewHolder{
        return CategoryViewHolder(imageLoader, processor, inflater.inflate(R.layout.list_item_main_category, parent, false))
    }

    /**
     * Matches on runtime type only.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is CategoryItem
    }
}
