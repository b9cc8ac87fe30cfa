/*
 * Binds a promocode coupon card and turns its clicks into events on the shared processor. The
 * constructor finds the child views, sets the side margins and attaches three click listeners
 * once. bind then fills the text and image, stores the item id and sizes the card by its type.
 * Each listener reads the stored id, so clicks made before the first bind are dropped.
 */
package com.selmetec.youla.feed.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.feed.PromocodesUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class PromocodesCouponViewHolder(
        private val imageLoader: ImageLoaderProvider,
        private val rootView: View,
        processor: Processor<UIEvent, UIEvent>)
    : YViewHolder<PromocodesCouponAdapterItem>(rootView, processor) {

    /**
     * Id of the last bound item; it stays null until bind runs, and the click handlers check for
     * that.
     */
    private var itemId: String? = null

    private val buttonComponent: ButtonComponent = rootView.findViewById(R.id.button_bc)
    private val pictureView: ImageView = rootView.findViewById(R.id.picture_iv)
    private val dateView: TextComponent = rootView.findViewById(R.id.date)
    private val titleView: TextComponent = rootView.findViewById(R.id.title)
    private val infoView: View = rootView.findViewById(com.selmetec.youla.messenger.R.id.info_iv)

    init {
        // The cast is unchecked, so the inflated root must already carry margin layout params;
        // both sides then get the same margin.
        val marginParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.marginStart = 4.getDpToPx()
        marginParams.marginEnd = marginParams.marginStart

        buttonComponent.setOnClickListener { onButtonClick(this, processor, it) }
        infoView.setOnClickListener { onInfoClick(this, processor, it) }
        rootView.setOnClickListener { onCouponClick(this, processor, it) }
    }

    private fun setContentWidth(padding: Int) {
        val itemParams = rootView.layoutParams
        // Width is the screen width in pixels minus padding; for example, a 1080 px screen with a
        // padding of 48 gives a 1032 px card.
        itemParams.width = rootView.resources.displayMetrics.widthPixels - padding
        rootView.requestLayout()
    }

    override fun bind(item: PromocodesCouponAdapterItem) {
        itemId = item.id

        buttonComponent.updateText(item.button)
        dateView.updateText(item.date)
        titleView.updateText(item.title)

        rootView.background = item.background
        imageLoader.loadImage(pictureView, item.imageUrl)

        // SINGLE subtracts getDpToPx of 16, START and END subtract getDpToPx of 24, and DEFAULT
        // falls to the else branch with 32.
        when (item.type) {
            PromocodesCouponAdapterItem.Type.SINGLE -> setContentWidth(16.getDpToPx())
            PromocodesCouponAdapterItem.Type.START,
            PromocodesCouponAdapterItem.Type.END -> setContentWidth(24.getDpToPx())
            else -> setContentWidth(32.getDpToPx())
        }
    }

    companion object {

        /**
         * These static helpers take the holder as an argument and emit an event with its current
         * adapter position and the bound item id; each one returns without emitting if no item has
         * been bound yet.
         */
        private fun onButtonClick(viewHolder: PromocodesCouponViewHolder,
                                  processor: Processor<UIEvent, UIEvent>,
                                  view: View) {
            val itemId = viewHolder.itemId ?: return
            processor.onNext(PromocodesUiEvent.Click.Button(viewHolder.adapterPosition, itemId))
        }

        private fun onInfoClick(viewHolder: PromocodesCouponViewHolder,
                                  processor: Processor<UIEvent, UIEvent>,
                                  view: View) {
            val itemId = viewHolder.itemId ?: return
            processor.onNext(PromocodesUiEvent.Click.Info(viewHolder.adapterPosition, itemId))
        }

        private fun onCouponClick(viewHolder: PromocodesCouponViewHolder,
                                processor: Processor<UIEvent, UIEvent>,
                                view: View) {
            val itemId = viewHolder.itemId ?: return
            processor.onNext(PromocodesUiEvent.Click.Coupon(viewHolder.adapterPosition, itemId))
        }
    }
}
