// Stand-in for the maker's SuperApp SDK VK Pay wallet top-up row holders (com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.vh):
// each row is a plain line of text; a tap reports the row to its callback.
package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.vh

import android.view.ViewGroup
import android.widget.TextView
import com.vk.core.ui.adapter_delegate.ListItemViewHolder
import com.vk.superapp.vkpay.checkout.data.model.Card
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.AmountToReplenishItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.NewCardFormItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.ReplenishCardSelectorItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.ReplenishWithNewCardSelectorItem

private fun textRow(parent: ViewGroup): TextView = TextView(parent.context).apply {
    val padding = (16 * parent.resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

internal class ReplenishCardSelectorViewHolder(
    parent: ViewGroup,
    private val callback: Callback,
) : ListItemViewHolder<ReplenishCardSelectorItem>(textRow(parent)) {

    override fun bind(model: ReplenishCardSelectorItem) {
        (itemView as TextView).text = model.card.cardMask
        itemView.setOnClickListener { callback.onReplenishCardSelectorClicked(model.card) }
    }

    interface Callback {
        fun onReplenishCardSelectorClicked(card: Card)
    }
}

internal class ReplenishWithNewCardViewHolder(
    parent: ViewGroup,
    private val callback: Callback,
) : ListItemViewHolder<ReplenishWithNewCardSelectorItem>(textRow(parent)) {

    override fun bind(model: ReplenishWithNewCardSelectorItem) {
        itemView.setOnClickListener { callback.onReplenishWithNewCardClicked() }
    }

    interface Callback {
        fun onReplenishWithNewCardClicked()
    }
}

internal class NewCardFormViewHolder(
    parent: ViewGroup,
    private val callback: Callback,
) : ListItemViewHolder<NewCardFormItem>(textRow(parent)) {

    override fun bind(model: NewCardFormItem) {
        itemView.setOnClickListener { callback.onNewCardFormClicked() }
    }

    interface Callback {
        fun onNewCardFormClicked()
    }
}

internal class AmountToReplenishViewHolder(
    parent: ViewGroup,
) : ListItemViewHolder<AmountToReplenishItem>(textRow(parent)) {

    override fun bind(model: AmountToReplenishItem) {
        (itemView as TextView).text = "${model.extraAmount / 100.0} ${model.currency.name}"
    }
}
