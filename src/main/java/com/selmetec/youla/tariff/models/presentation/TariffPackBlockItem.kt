/*
 * Models one block in a tariff or package list for a diff-based adapter: a titled container of
 * nested adapter items, with margin, padding and background resources, list decorations and a meta
 * tag. The id decides identity, and data-class equality decides content.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.presentation.model.AdapterItem

data class TariffPackBlockItem(
    val id: String,
    val title: String = "",
    val items: List<AdapterItem>,
    @DimenRes val marginLeft: Int = R.dimen.empty_margin,
    @DimenRes val marginTop: Int = R.dimen.empty_margin,
    @DimenRes val marginRight: Int = R.dimen.empty_margin,
    @DimenRes val marginBottom: Int = R.dimen.empty_margin,
    @DrawableRes val background: Int = com.selmetec.youla.base.design_resources.R.color.transparent,
    @DimenRes val paddingTop: Int = R.dimen.empty_margin,
    @DimenRes val paddingBottom: Int = R.dimen.empty_margin,
    val itemDecorations: List<RecyclerView.ItemDecoration> = emptyList(),
    val clickable: Boolean = false,
    override val meta: TariffPackItemMeta = TariffPackItemMeta.Empty()
) : AdapterItem {
    /**
     * Only another TariffPackBlockItem with an equal id counts as the same item, so a changed
     * title or item list still keeps the same identity.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffPackBlockItem && item.id == id
    }

    /**
     * Data-class equality compares every field, including the nested items, the decorations and
     * the meta.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
