/*
 * Matches and creates view holders for category rows. isForViewType accepts any CategoriesItem,
 * whatever its position or neighbours. Each holder is inflated from the tariff item layout and
 * given the event consumer, image loader and processor passed in from the adapter.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

internal class CategoriesItemDelegate(
        private val uiEventConsumer: Consumer<UIEvent>,
        private val imageLoader: ImageLoader,
        private val layoutInflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CategoriesItem, CategoriesItemViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is CategoriesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoriesItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        return CategoriesItemViewHolder(
                uiEventConsumer,
                imageLoader,
                layoutInflater.inflate(R.layout.tariff_item_categories, parent, false),
                processor
        )
    }
}
