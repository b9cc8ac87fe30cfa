/*
 * Binds one coupon card and turns its clicks into events. At construction it looks up the button,
 * info icon, picture, date and name views, sets equal side margins, and wires three click
 * listeners. Each listener sends a ProductUiEvent.Click.Coupon subtype carrying the holder's
 * adapter position to uiEventConsumer. bind then fills the texts, background, picture and checked
 * icon from the item. Clicks carry only the position, so whoever receives them has to look up the
 * coupon from it.
 */
package com.selmetec.youla.product.presentation.adapter.coupons.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.promocodes.R
import com.selmetec.youla.promocodes.presentation.PromocodesBackgroundFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import io.reactivex.functions.Consumer

class ProductCouponViewHolder(
        private val uiEventConsumer: Consumer<UIEvent>,
        private val imageLoaderProvider: ImageLoaderProvider,
        private val promocodesBackgroundFactory: PromocodesBackgroundFactory,
        view: View
) : YViewHolder<ProductAdapterItem.Coupon>(view) {

    private val rootView: View = view
    private val actionButton: ButtonComponent = view.findViewById(R.id.action_bc)
    private val infoImageView: ImageView = view.findViewById(R.id.info_iv)
    private val pictureImageView: ImageView = view.findViewById(R.id.picture_iv)
    private val dateText: TextComponent = view.findViewById(R.id.date_tc)
    private val nameText: TextComponent = view.findViewById(R.id.name_tc)

    init {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 6.dpToPx
            // Copies the converted start margin, so both sides always match.
            marginEnd = marginStart
        }

        actionButton.setOnClickListener { onActionClick(this, it) }
        infoImageView.setOnClickListener { onInfoClick(this, it) }
        // Clicks on the button and on the info icon go to their own listeners, and a click
        // anywhere else on the card sends Body.
        view.setOnClickListener { onBodyClick(this, it) }
    }

    private fun onActionClick(holder: ProductCouponViewHolder, view: View) {
        // adapterPosition is read at click time, so it gives the current position in the nested
        // list; it can be RecyclerView.NO_POSITION (-1) while the item is being removed.
        uiEventConsumer.accept(ProductUiEvent.Click.Coupon.Action(holder.adapterPosition))
    }

    private fun onInfoClick(holder: ProductCouponViewHolder, view: View) {
        uiEventConsumer.accept(ProductUiEvent.Click.Coupon.Info(holder.adapterPosition))
    }

    private fun onBodyClick(holder: ProductCouponViewHolder, view: View) {
        uiEventConsumer.accept(ProductUiEvent.Click.Coupon.Body(holder.adapterPosition))
    }

    override fun bind(item: ProductAdapterItem.Coupon) {
        actionButton.updateText(item.button)
        dateText.updateText(item.date)
        nameText.updateText(item.title)
        // A new background is created on every bind from the item's background from and to values.
        rootView.background = promocodesBackgroundFactory.create(item.background.from, item.background.to)
        imageLoaderProvider.loadImage(pictureImageView, item.imageUrl)

        // Both branches set the icon, so a recycled holder never keeps the checkmark of a coupon
        // it showed before.
        if (item.isChecked) {
            actionButton.setIconResource(com.selmetec.youla.base.resources.R.drawable.ic_done_16_accent)
        } else {
            actionButton.setIcon(null)
        }
    }
}
