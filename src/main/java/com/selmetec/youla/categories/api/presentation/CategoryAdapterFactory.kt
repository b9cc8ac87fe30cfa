/*
 * Factory for the category screen's RecyclerView parts. It builds two async-diffing adapters and
 * the item decoration that goes with them. Each adapter gets its own image loader and diff config,
 * so the caller decides how items are compared.
 */
package com.selmetec.youla.categories.api.presentation

import android.content.Context
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

interface CategoryAdapterFactory {

    fun createCategoryAdapter(imageLoader: ImageLoader, diffConfig: AsyncDifferConfig<AdapterItem>): BaseAsyncDifferAdapter

    fun createCategorySuggestsAdapter(imageLoader: ImageLoader, diffConfig: AsyncDifferConfig<AdapterItem>): BaseAsyncDifferAdapter

    /**
     * endPositionOffset defaults to -1. startPaddingColorRes must be a color resource id, not a
     * color int, and defaults to background_solid.
     */
    fun createItemDecorator(context: Context, showCategoryIcon: Boolean, endPositionOffset: Int = -1, @ColorRes startPaddingColorRes: Int = R.color.background_solid): RecyclerView.ItemDecoration

    /**
     * Two visual variants. None of the factory methods above takes this enum as a parameter.
     */
    enum class Style {
        Default, Island
    }

}
