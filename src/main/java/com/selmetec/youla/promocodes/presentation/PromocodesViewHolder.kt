/*
 * Binds one promocode list item into its card view and turns taps into position-carrying click
 * events. A tap on the card, its action button or its info icon each produces a different event,
 * pushed into the shared processor.
 */
package com.selmetec.youla.promocodes.presentation

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.promocodes.R
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class PromocodesViewHolder(
    private val imageLoaderProvider: ImageLoaderProvider,
    private val containerView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<PromocodesAdapterItem>(containerView, processor) {
    /**
     * Child views are looked up once when the holder is built, so bind only updates their
     * contents.
     */
    private val actionButton: ButtonComponent = containerView.findViewById(R.id.action_bc)
    private val dateView: TextComponent = containerView.findViewById(R.id.date_tc)
    private val descriptionView: TextComponent = containerView.findViewById(R.id.description_tc)
    private val imageView: ImageView = containerView.findViewById(R.id.image_iv)
    private val infoView: View = containerView.findViewById(R.id.info_iv)
    private val titleView: TextComponent = containerView.findViewById(R.id.title_tc)

    /**
     * Listeners are set again on every bind, and each reads adapterPosition at click time, so a
     * recycled or moved holder reports its current slot instead of the one it was bound at.
     */
    override fun bind(item: PromocodesAdapterItem) {
        actionButton.updateText(item.button)
        containerView.background = item.background
        dateView.updateText(item.date)
        descriptionView.updateText(item.description)
        titleView.updateText(item.title)
        imageLoaderProvider.loadImage(imageView, item.imageUrl)

        actionButton.setOnClickListener {
            processor.onNext(PromocodesUiEvent.Click.Promocode.Action(adapterPosition))
        }
        containerView.setOnClickListener {
            // A tap on the card itself emits Coupon, which the view model handles the same way as
            // Action.
            processor.onNext(PromocodesUiEvent.Click.Promocode.Coupon(adapterPosition))
        }
        infoView.setOnClickListener {
            processor.onNext(PromocodesUiEvent.Click.Promocode.Info(adapterPosition))
        }
    }
}
