/*
 * List adapter for product selection. It diffs items on workExecutor with
 * AdapterItemStoreEditCallback and renders them through one ProductListSelectedDelegate.
 */
package com.selmetec.youla.store.edit.product_select.presentation.adapter

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.product.delegate.ProductListSelectedDelegate
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.edit.info.presentation.adapter.AdapterItemStoreEditCallback

import java.util.concurrent.Executor

class StoreEditProductSelectAdapter(
    imageLoader: ImageLoader,
    workExecutor: Executor
) : BaseAsyncDifferAdapter(AdapterItemStoreEditCallback().toAsyncDiffConfig(workExecutor)) {
    init {
        // The delegate shares the base class's processor and the given image loader.
        delegatesManager.addDelegate(ProductListSelectedDelegate(processor, imageLoader))
    }
}
