/*
 * Binds a full portfolio entry: a title, a description and a horizontally scrolling gallery whose
 * images go through PortfolioGalleryAdapter, which receives the same processor and image loader.
 * The gallery's layout manager and adapter are set once at construction; bind only pushes new data
 * and picks the bottom padding.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.PortfolioGalleryAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class FullPortfolioVh(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoaderProvider,
    private val photoLayoutRes: Int
) : YViewHolder<YAdapterItem.FullPortfolio>(itemView, processor) {

    private val adapter = PortfolioGalleryAdapter(
        LayoutInflater.from(itemView.context),
        imageLoader,
        processor,
        photoLayoutRes
    )

    private val photosRv: RecyclerView = itemView.findViewById(R.id.photos_rv)
    private val titleTv: TextView = itemView.findViewById(R.id.title_tv)
    private val infoTv: TextView = itemView.findViewById(R.id.info_tv)


    init {
        photosRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        photosRv.adapter = adapter
    }

    override fun bind(item: YAdapterItem.FullPortfolio) {
        titleTv.text = item.title
        infoTv.text = item.description
        adapter.setData(PortfolioGalleryAdapter.PortfolioGalleryAdapterData(item.gallery.images))

        // An empty gallery gets its own bottom padding dimension; getDimension returns pixels as a
        // float and toInt drops the fraction, so 12.6 px becomes 12.
        val bottomPadding: Int = if (item.gallery.images.isEmpty()) {
            itemView.resources.getDimension(R.dimen.full_portfolio_no_images_bottom_padding).toInt()
        } else {
            itemView.resources.getDimension(R.dimen.full_portfolio_images_bottom_padding).toInt()
        }

        // Both branches set the padding, so a recycled holder never keeps the value from its
        // previous item; left, top and right padding stay as they are.
        itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, bottomPadding)
    }
}
