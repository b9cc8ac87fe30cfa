package com.selmetec.youla.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

/**
 * The error row at the end of a list built on the older AdapterItem; a retry button sends RETRY.
 */
data class ErrorItem(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonTextRes: Int
) : AdapterItem {

    override val stableId: Long
        get() = -3

    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    override fun itemsTheSame(item: AdapterItem): Boolean = item is ErrorItem

    override fun contentsTheSame(item: AdapterItem): Boolean = item == this

    override fun shouldCompareContents(): Boolean = true
}
