/*
 * Binds one PrizeItem to a card view and turns taps into selection actions. While a prize image is
 * loading, a spinner is shown, and it is hidden once the loader reports success. When the item has
 * no image, a gift icon is shown instead. Disabled items get an overlay. A tap sends SelectPrize
 * with the holder's adapter position only when the bound item is enabled and not already selected.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.SpinnerComponent
import com.selmetec.youla.design.util.OutlineProviderFactory
import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryUiAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryViewState.PrizeItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPxF
import com.squareup.picasso.Callback
import org.reactivestreams.Processor

class PrizeViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YViewHolder<PrizeItem>(view, processor) {
    private val giftIconView = itemView.findViewById<ImageView>(R.id.gift_icon_iv)
    private val spinner = itemView.findViewById<SpinnerComponent>(R.id.spinner)
    private val prizeImageView = itemView.findViewById<ImageView>(R.id.prize_iv)
    private val overlayView = itemView.findViewById<FrameLayout>(R.id.overlay_v)

    init {
        itemView.outlineProvider = OutlineProviderFactory.outlineProviderDefault
        itemView.elevation = 6.dpToPxF
        // The listener is set once per holder and reads holderItem at click time, so it always
        // acts on whichever item is currently bound.
        itemView.setOnClickListener { onPrizeClick(this, processor, it) }
    }

    private fun loadImage(url: String) {
        spinner.isVisible = true
        imageLoaderProvider.loadImage(
            imageView = prizeImageView,
            urlImage = url,
            callback = object : Callback {
                override fun onSuccess() {
                    spinner.isVisible = false
                }
                // A failed load does nothing here, so the spinner stays visible.
                override fun onError() = Unit
            }
        )
    }

    override fun bind(item: PrizeItem) {
        overlayView.isVisible = !item.enabled
        itemView.isSelected = item.selected
        // The spinner is reset on every bind so that a recycled holder does not carry over a
        // spinner from its previous item; loadImage turns it back on when there is an image.
        spinner.isGone = true
        prizeImageView.isVisible = item.image != null
        giftIconView.isVisible = item.image == null
        item.image?.let { loadImage(it) }
    }

    companion object {
        private fun onPrizeClick(
            holder: PrizeViewHolder,
            processor: Processor<UIEvent, UIEvent>,
            view: View
        ) {
            // For example, an enabled item that is not selected emits an action; tapping the
            // selected item or a disabled item emits nothing.
            if (holder.holderItem.enabled && !holder.holderItem.selected) {
                processor.onNext(LotteryUiAction.SelectPrize(holder.adapterPosition))
            }
        }
    }
}
