/*
 * Binds a portfolio row with a title, a horizontal photo gallery and an options button, reporting
 * taps as events on the processor. The gallery adapter and its layout are set up once; each bind
 * pushes the new images and replaces both click listeners.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.PortfolioGalleryAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.base.utils.ktx.inflater

import org.reactivestreams.Processor

class ListPortfolioVh(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoaderProvider,
    private val photoLayoutRes: Int
) : YViewHolder<YAdapterItem.ListPortfolio>(itemView, processor) {

    private val adapter = PortfolioGalleryAdapter(
        itemView.inflater(),
        imageLoader,
        processor,
        photoLayoutRes
    )

    private val photosRv: RecyclerView = itemView.findViewById(R.id.photos_rv)
    private val titleTv: TextView = itemView.findViewById(R.id.title_tv)
    private val moreBtn: ImageView = itemView.findViewById(R.id.more_btn)

    init {
        photosRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        photosRv.adapter = adapter
    }

    override fun bind(item: YAdapterItem.ListPortfolio) {
        titleTv.text = item.title
        adapter.setData(PortfolioGalleryAdapter.PortfolioGalleryAdapterData(item.gallery.images))
        // Listeners are recreated on each bind so the lambdas capture the current item's
        // categoryId and title, not those of the item the recycled holder showed before; processor
        // here is the one held by YViewHolder.
        moreBtn.setOnClickListener { processor.onNext(YUIEvent.Click.PortfolioOptionsClick(item.categoryId, item.title)) }
        // A tap anywhere else on the row emits PortfolioClick with the same two values.
        itemView.setOnClickListener { processor.onNext(YUIEvent.Click.PortfolioClick(item.categoryId, item.title)) }
    }
}
