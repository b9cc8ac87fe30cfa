/*
 * Holds the data for one promocode coupon card in a feed list and tells the list adapter when two
 * cards match. Equality and hashing compare type, button, date, id, imageUrl and title but not
 * background, so two items that differ only in their drawable count as the same content.
 */
package com.selmetec.youla.feed.adapter

import android.graphics.drawable.Drawable
import com.selmetec.youla.models.AdapterItem

class PromocodesCouponAdapterItem(
        val background: Drawable,
        val button: String,
        val date: String,
        val id: String,
        val imageUrl: String,
        val title: String,
        val type: Type
) : AdapterItem {

    /**
     * Position of the card within its row of coupons; the view holder picks the card width from
     * it.
     */
    enum class Type {
        DEFAULT, END, SINGLE, START
    }

    override fun contentsTheSame(item: AdapterItem) =
            this == item

    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is PromocodesCouponAdapterItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PromocodesCouponAdapterItem
        if (type != other.type) return false
        if (button != other.button) return false
        if (date != other.date) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
