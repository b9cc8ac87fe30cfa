/*
 * Describes everything the lottery screen renders: description text, available prize count, a list
 * of prize cards, link text, a button with its own enabled and loading flags, and an overall
 * loading flag.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

data class LotteryViewState(
    val description: String,
    val availablePrizeCount: Int,
    val items: List<PrizeItem>,
    val linkText: String,
    val button: Button,
    val loading: Boolean
) : ViewState {
    data class PrizeItem(
        val image: String?,
        val selected: Boolean,
        val enabled: Boolean,
        val id: String
    ) : AdapterItem {
        /**
         * Identity is the id alone, so an item whose id stays the same but whose selected flag
         * flips counts as the same item with changed contents.
         */
        override fun itemsTheSame(item: AdapterItem) = item is PrizeItem && item.id == id
        override fun contentsTheSame(item: AdapterItem) = item == this
    }
    data class Button(
        val text: String,
        val enabled: Boolean,
        val loading: Boolean
    )
}
