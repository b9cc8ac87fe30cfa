package com.selmetec.youla.adapters

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem as DummyItem
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The "nothing here" / error placeholder of the lists built on the older AdapterItem: picture,
 * title, text and an optional button whose click sends [action].
 * Parcelable so the screen states holding it can be saved; the action goes as a serializable value.
 */
@Parcelize
data class EmptyDummyItem(
    @DrawableRes val imageRes: Int,
    val title: String,
    val description: String,
    val buttonText: String? = null,
    val action: @RawValue DummyItem.Action? = null
) : AdapterItem, Parcelable {

    override val stableId: Long
        get() = -2

    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    override fun itemsTheSame(item: AdapterItem): Boolean = item is EmptyDummyItem

    override fun contentsTheSame(item: AdapterItem): Boolean = item == this

    override fun shouldCompareContents(): Boolean = true

    /**
     * The same placeholder for the lists built on the presentation AdapterItem.
     */
    fun toDummyItem(): DummyItem = DummyItem(imageRes, title, description, buttonText, action)
}
