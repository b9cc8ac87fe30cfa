/*
 * Delegate that claims PhotoGalleryItem entries in a delegating adapter and creates their view
 * holders. The layout is chosen by the caller, so one delegate class can serve differently styled
 * galleries. Each holder receives the image loader, event processor, gallery settings and a diff
 * configuration.
 */
package com.selmetec.youla.core_item.delegate

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.portfolio.PhotoGalleryItem
import com.selmetec.youla.core_item.models.PhotoGallerySettings
import com.selmetec.youla.core_item.view_holder.PhotoGalleryViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class PhotoGalleryDelegate(
        private val imageLoader: ImageLoaderProvider,
        private val processor: Processor<UIEvent, UIEvent>,
        @LayoutRes private val layoutRes: Int,
        private val settings: PhotoGallerySettings,
        private val diffConfig: AsyncDifferConfig<AdapterItem>
) : YListDelegate<PhotoGalleryItem, PhotoGalleryViewHolder>() {

    /**
     * The choice rests on runtime type alone; the surrounding list and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is PhotoGalleryItem

    override fun onCreateViewHolder(parent: ViewGroup): PhotoGalleryViewHolder =
            PhotoGalleryViewHolder(
                    itemView = parent.inflate(layoutRes, false),
                    processor = processor,
                    imageLoader = imageLoader,
                    settings = settings,
                    diffConfig = diffConfig
            )
}
