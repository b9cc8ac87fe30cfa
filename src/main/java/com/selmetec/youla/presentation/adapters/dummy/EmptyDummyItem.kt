package com.selmetec.youla.presentation.adapters.dummy

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Sentinel meaning the dummy item shows no drawable.
 */
const val NO_DRAWABLE = -1

/**
 * The placeholder a list shows instead of its items: a picture, a title, a text and an optional
 * button. action says what the button does; without one the button only retries.
 */
data class EmptyDummyItem(
    @DrawableRes val imageRes: Int,
    val title: String,
    val description: String,
    val buttonText: String = "",
    val action: Action? = null
) : AdapterItem {

    sealed class Action {
        object SaveSearchAction : Action()
        object RemoveSearchAction : Action()
        object GoToSearchAction : Action()
    }

    override fun itemsTheSame(item: AdapterItem): Boolean = item is EmptyDummyItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
