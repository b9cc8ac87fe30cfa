package com.selmetec.youla.presentation.adapters.dummy

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Sentinel meaning the dummy item shows no drawable.
 */
const val NO_DRAWABLE = -1

/**
 * The "nothing here" / error placeholder of a list: picture, title, text and an optional button
 * whose click sends [action].
 */
data class EmptyDummyItem(
    @DrawableRes val imageRes: Int,
    val title: String,
    val description: String,
    val buttonText: String? = null,
    val action: Action? = null
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is EmptyDummyItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    sealed class Action : java.io.Serializable {
        object SaveSearchAction : Action()
        object RemoveSearchAction : Action()
        object GoToSearchAction : Action()
    }
}
