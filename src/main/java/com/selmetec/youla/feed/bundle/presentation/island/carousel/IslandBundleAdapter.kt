/*
 * Async-diffing adapter for the bundles inside one island carousel row, rendering every entry
 * through a single IslandBundleItemDelegate. Its constructor values stay fixed for its lifetime,
 * so IslandBundleViewHolder builds a new adapter when single-item mode changes.
 */
package com.selmetec.youla.feed.bundle.presentation.island.carousel

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.bundle.presentation.island.item.IslandBundleItemDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class IslandBundleAdapter(
    differConfig: AsyncDifferConfig<AdapterItem>,
    imageLoaderProvider: ImageLoader,
    processor: Processor<UIEvent, UIEvent>,
    parentWidth: Int,
    isSingleItem: Boolean,
) : BaseAsyncDifferAdapter(differConfig) {
    init {
        // Registered at construction so the delegate exists before any items are submitted.
        this += IslandBundleItemDelegate(imageLoaderProvider, processor, parentWidth, isSingleItem)
    }
}
