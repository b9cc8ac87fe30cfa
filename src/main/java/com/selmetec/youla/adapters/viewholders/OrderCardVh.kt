/*
 * Binds a card block item: its icon goes through the image loader with the item's URL and default
 * resource id, two text views get the masked vendor name and the description, and the two
 * separators follow the item's flags.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class OrderCardVh(
        v: View,
        private val clicks: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : RecyclerView.ViewHolder(v) {

    private val topSeparator: View = v.findViewById(R.id.add_product_top_separator)
    private val bottomSeparator: View = v.findViewById(R.id.add_product_bottom_separator)
    private val icon: ImageView = v.findViewById(R.id.add_product_image)
    private val description: TextView = v.findViewById(R.id.add_product_description_tv)
    private val mask: TextView = v.findViewById(R.id.add_product_vendor_photo)

    fun bind(item: YAdapterItem.CardBlockItem) {
        imageLoader.loadImage(
                icon,
                item.iconURL,
                item.defaultIconResId
        )
        mask.text = item.vendorNameWithMask
        description.text = item.description
        topSeparator.visibility = if (item.topSeparator) View.VISIBLE else View.GONE
        bottomSeparator.visibility = if (item.bottomSeparator) View.VISIBLE else View.GONE
        // Every card emits the same YUIEvent.Base(-14) whatever its item holds, so the receiver
        // cannot tell from the event alone which card was tapped.
        itemView.setOnClickListener { clicks.onNext(YUIEvent.Base(-14)) }
    }
}
