/*
 * Models the single location row of the feed list, holding the address text and its margins, which
 * default to 4 dp on top and none below.
 */
package com.selmetec.youla.feed.location.presentation

import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.Decorations

data class FeedLocation(
        val marginDecoration: Decorations.Margins = Decorations.Margins(top = 4.dpToPx, bottom = 0),
        val address: String
) : AdapterItem {
    /**
     * Any two FeedLocation items count as the same item, so only a content change of the one
     * location row is ever reported.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FeedLocation

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
