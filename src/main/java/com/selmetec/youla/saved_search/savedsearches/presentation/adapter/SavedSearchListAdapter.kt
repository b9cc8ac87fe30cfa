/*
 * Builds the saved searches list adapter from three row delegates: saved search carousels, the
 * notifications widget and error rows.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter

import android.content.Context
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.SavedSearchCarouselDelegate
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.SavedSearchNotificationsWidgetCarouselDelegate

internal class SavedSearchListAdapter(
    context: Context,
    imageLoader: ImageLoader,
    differConfig: AsyncDifferConfig<AdapterItem>,
) : BaseAsyncDifferAdapter(differConfig) {

    /**
     * Each delegate receives the adapter's own processor, so UI events from every row type are
     * pushed into the same stream. The carousel delegate also gets the context and image loader
     * for its nested product list.
     */
    init {
        with(delegatesManager) {
            plusAssign(SavedSearchCarouselDelegate(context, processor, imageLoader))
            plusAssign(SavedSearchNotificationsWidgetCarouselDelegate(processor))
            plusAssign(ErrorDelegate(processor))
        }
    }

}
