/*
 * Plugs ListPortfolio entries into an adapter-delegates list. isForViewType claims items of that
 * type. onCreateViewHolder inflates the layout given by vhLayout and builds a ListPortfolioVh, and
 * onBindViewHolder hands the item to that holder. The event processor, image loader, photo
 * settings and diff config are kept here only to pass on at creation, so every holder made by one
 * delegate shares the same instances.
 */
package com.selmetec.youla.portfolio.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.portfolio.presentation.adapter.viewholder.ListPortfolioVh
import com.selmetec.youla.portfolio.presentation.model.ListPortfolio
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoSettings
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class ListPortfolioDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    @LayoutRes private val vhLayout: Int,
    private val photoSettings: PhotoGalleryPhotoSettings,
    private val diffConfig: AsyncDifferConfig<AdapterItem>
) : AbsListItemAdapterDelegate<ListPortfolio,
        AdapterItem,
        ListPortfolioVh>() {
    /**
     * The delegate manager calls this to pick a delegate; returning true only for ListPortfolio is
     * what lets the base class cast the item to ListPortfolio before binding.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is ListPortfolio

    override fun onBindViewHolder(
        item: ListPortfolio,
        holder: ListPortfolioVh,
        payloads: MutableList<Any>
    ) = holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): ListPortfolioVh {
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies the layout params.
        val view: View = inflater.inflate(vhLayout, parent, false)
        return ListPortfolioVh(view, processor, imageLoader, photoSettings, diffConfig)
    }
}
