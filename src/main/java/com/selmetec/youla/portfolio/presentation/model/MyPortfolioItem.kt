/*
 * Adapter row for one portfolio field, carrying its title, value, colour, hint, divider and corner
 * styling.
 */
package com.selmetec.youla.portfolio.presentation.model

import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.presentation.model.AdapterItem

data class MyPortfolioItem(
    val id: Int,
    val title: String,
    var value: String?,
    val field: Portfolio.Field,
    val valueColor: Int,
    var hintText: String? = null,
    val useBottomDivider: Boolean = false,
    val topCorner: Float = 0f,
    val bottomCorner: Float = 0f
) : AdapterItem {
    /**
     * Identity is the numeric id alone, whatever the field or styling.
     */
    override fun itemsTheSame(item: AdapterItem) =
        item is MyPortfolioItem && item.id == this.id

    override fun contentsTheSame(item: AdapterItem) = this == item
}
