/*
 * Shows one wallet transaction row. The views are looked up once when the holder is built, and
 * bind then copies the item's icon URL, title, amount text and colour, in-progress marker and
 * action icon into them. Last, bind picks a background from the item's corner flags. A click
 * listener set in init reads the currently bound item through holderItem and sends a
 * ClickTransaction event with its id into the shared processor.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletTransactionViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YPayloadViewHolder<WalletTransactionItem>(parent.inflate(R.layout.item_transaction), processor, 400) {
    
    private val iconImage = itemView.findViewById<ImageView>(R.id.icon_iv)
    private val actionImage = itemView.findViewById<ImageView>(R.id.action_iv)
    private val titleText = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val amountIcon = itemView.findViewById<ImageView>(R.id.amount_icon_iv)
    private val amountText = itemView.findViewById<TextComponent>(R.id.amount_tc)
    
    init {
        itemView.setOnClickListener {
            // holderItem is read at tap time, so the id is that of the item last bound to this
            // recycled holder, not of the one bound when the listener was set.
            emitTransactionClick(processor, this, it)
        }
    }
    
    private fun emitTransactionClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: WalletTransactionViewHolder,
        view: View?
    ) {
        processor.onNext(WalletUIEvent.Balance.ClickTransaction(holder.holderItem.id))
    }
    
    override fun bind(item: WalletTransactionItem) {
        // A blank URL, whether empty or whitespace only, hides the icon, but loadImage is still
        // called with that URL.
        iconImage.visibility = if(item.iconUrl.isBlank()) View.GONE
            else View.VISIBLE
        imageLoaderProvider.loadImage(iconImage, item.iconUrl)
        titleText.setText(item.title)
        amountText.setText(item.amountText)
        amountText.setTextColor(item.amountTextColor)
        // The amount icon shows only while the transaction is in progress.
        amountIcon.visibility = if(item.isAmountInProgress) View.VISIBLE
            else View.GONE
            
        actionImage.setImageResource(item.actionIconRes)
        
        // The flags are checked in priority order: all corners first, then top, then bottom. For
        // example, an item with both isRoundedTop and isRoundedBottom true gets the top-only
        // background. With no flag set, the square background is applied, which also clears any
        // rounding left over from an earlier bind.
        if (item.isRoundedAllCorners)
            itemView.setBackgroundResource(R.drawable.sel_rounded_8_accent_25_on_white)
        else if (item.isRoundedTop)
            itemView.setBackgroundResource(R.drawable.sel_rounded_top_8_accent_25_on_white)
        else if (item.isRoundedBottom)
            itemView.setBackgroundResource(R.drawable.sel_rounded_bottom_8_accent_25_on_white)
        else
            itemView.setBackgroundResource(R.drawable.sel_accent_25_on_white)
        
    }
}
