/*
 * Shows category rows. Item lists are diffed off the main thread on the supplied executor. Each
 * CategoriesItem is bound through one delegate, which gets the event consumer, the image loader,
 * the inflater and the base adapter's processor.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor

internal class CategoriesAdapter(
        consumer: Consumer<UIEvent>,
        imageLoader: ImageLoader,
        layoutInflater: LayoutInflater,
        workExecutor: Executor
) : BaseAsyncDifferAdapter(
        AsyncDifferConfig
                .Builder(AdapterItemDiffItemCallback())
                .setBackgroundThreadExecutor(workExecutor)
                .build()
) {

    /**
     * CategoriesItemDelegate is the only delegate registered here, so this adapter has no delegate
     * for item types other than CategoriesItem.
     */
    init {
        delegatesManager.addDelegate(
                CategoriesItemDelegate(
                        consumer,
                        imageLoader,
                        layoutInflater,
                        processor
                )
        )
    }
}
