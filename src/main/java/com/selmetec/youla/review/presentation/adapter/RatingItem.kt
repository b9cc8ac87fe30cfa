/*
 * Immutable, parcelable list row for one rating, holding its stars, title, title color and id.
 */
package com.selmetec.youla.review.presentation.adapter

import androidx.annotation.ColorRes
import com.selmetec.youla.presentation.model.AdapterItem
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class RatingItem(
    val rating: Int,
    val title: String,
    val ratingId: String,
    @ColorRes val titleColor: Int
) : AdapterItem, Parcelable {

    /**
     * Identity depends on ratingId alone, while contentsTheSame uses data-class equality over all
     * four fields, so a new rating under the same id counts as changed content.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is RatingItem && item.ratingId == ratingId

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item == this
}
