/*
 * Renders one transaction row: an optional remote icon, a title, a coloured amount with an
 * in-progress marker, an action icon and a background whose corner rounding comes from the item.
 * bind loads the icon at the icon view's pixel size through one of three paths, deferring the load
 * to the next layout when no size is known yet. Row taps emit a TransactionClick that carries the
 * bound item's id.
 */
package com.selmetec.youla.wallet.balance.presentation.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import org.reactivestreams.Processor

class WalletTransactionViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<WalletTransactionItem>(parent.inflate(R.layout.item_transaction), processor) {
    private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)
    private val actionIcon: ImageView = itemView.findViewById(R.id.action_iv)
    private val titleText: TextComponent = itemView.findViewById(R.id.title_tc)
    private val amountIcon: ImageView = itemView.findViewById(R.id.amount_icon_iv)
    private val amountText: TextComponent = itemView.findViewById(R.id.amount_tc)

    init {
        itemView.setOnClickListener { emitTransactionClick(processor, this, it) }
    }

    private fun emitTransactionClick(processor: Processor<UIEvent, UIEvent>, holder: WalletTransactionViewHolder, view: View) {
        // holderItem is read at tap time, so after recycling the id belongs to the latest bound
        // item.
        processor.onNext(WalletUIEvent.Balance.TransactionClick(holder.holderItem.id))
    }

    override fun bind(item: WalletTransactionItem) {
        // A blank icon URL hides the icon with GONE, so it takes no space. Any other value makes
        // it visible.
        iconView.visibility = iconView.takeIf { item.iconUrl.isNotBlank() }?.let { View.VISIBLE } ?: View.GONE

        // First path: the view is not laid out yet but already reports a non-zero size, so that
        // size is used straight away.
        if (!ViewCompat.isLaidOut(iconView) && iconView.width > 0 && iconView.height > 0) {
            imageLoader.load(
                item.iconUrl,
                ImageLoader.LoadTarget.ImageView(iconView),
                imageLoader.makeRequest().apply {
                    resize(iconView.width, iconView.height)
                    resizeOriginalModel()
                }
            )
        } else if (!iconView.isLaidOut || iconView.isLayoutRequested) {
            // Second path: there is no usable size yet, or a layout is pending. The load waits for
            // the next layout pass, which supplies the final width and height.
            iconView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the listener one-shot, so later layout changes
                    // do not trigger repeated loads.
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.iconUrl,
                        ImageLoader.LoadTarget.ImageView(iconView),
                        imageLoader.makeRequest().apply {
                            resize(view.width, view.height)
                            resizeOriginalModel()
                        }
                    )
                }
            })
        } else {
            // Third path: the view is laid out with no pending layout, so its current size is
            // final.
            imageLoader.load(
                item.iconUrl,
                ImageLoader.LoadTarget.ImageView(iconView),
                imageLoader.makeRequest().apply {
                    resize(iconView.width, iconView.height)
                    resizeOriginalModel()
                }
            )
        }

        titleText.text = item.title
        amountText.text = item.amountText
        amountText.setTextColor(item.amountTextColor)
        amountIcon.visibility = amountIcon.takeIf { item.isAmountInProgress }?.let { View.VISIBLE } ?: View.GONE
        actionIcon.setImageResource(item.actionIconRes)

        // The branch order sets precedence: all corners beats top, and top beats bottom. A row
        // with none of the flags gets the plain ripple background.
        if (item.isRoundedAllCorners) {
            itemView.setBackgroundResource(R.drawable.wallet_ripple_r8_background_solid)
        } else if (item.isRoundedTop) {
            itemView.setBackgroundResource(R.drawable.wallet_ripple_rt8_background_solid)
        } else if (item.isRoundedBottom) {
            itemView.setBackgroundResource(R.drawable.wallet_ripple_rb8_background_solid)
        } else {
            itemView.setBackgroundResource(R.drawable.wallet_ripple_background_solid)
        }

        // The chosen drawable is tinted with the solid background colour on every bind, so all
        // corner variants end up the same colour.
        itemView.background.setTint(
            itemView.resources.getColor(itemView.context, com.selmetec.youla.base.design_resources.R.color.background_solid)
        )
    }
}
