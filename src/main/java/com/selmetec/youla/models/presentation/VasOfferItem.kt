/*
 * Describes an offer text row built from a prefix and a link pair, with text gravity and style
 * defaulting to centred caption text.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import android.view.Gravity
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.presentation.model.AdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasOfferItem(
    val id: Int,
    val prefix: String,
    val link: Pair<String, String>,
    val textGravity: Int = Gravity.CENTER,
    val textStyle: TextStyle = TextStyle.CAPTION_1
) : AdapterItem, Parcelable {

    /**
     * For any other item type the safe cast gives null, which never equals the Int id, so only
     * offers with the same id match.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = (item as? VasOfferItem)?.id == id

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
