/*
 * Adapter for the tariff info pager, where every page is drawn by a single TariffPageDelegate and
 * page lists are diffed on the background executor.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.tariff_info.presentation.adapter.page.TariffPageDelegate
import java.util.concurrent.Executor

class TariffInfoPagerAdapter(
        backgroundExecutor: Executor,
        imageLoader: ImageLoader
) : BaseAsyncDifferAdapter(buildConfig(backgroundExecutor)) {

    init {
        // The processor is not a constructor parameter here, unlike in TariffInfoAdapter. The page
        // delegate gets the executor, the image loader and one RecycledViewPool created for this
        // adapter.
        delegatesManager += TariffPageDelegate(processor,
                backgroundExecutor, imageLoader, RecyclerView.RecycledViewPool())
    }

    companion object {
        /**
         * This is kept in the companion so it can run in the superclass constructor call, before
         * the instance exists.
         */
        private fun buildConfig(backgroundExecutor: Executor): AsyncDifferConfig<AdapterItem> =
                AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
                        .setBackgroundThreadExecutor(backgroundExecutor)
                        .build()
    }
}
