/*
 * Models an adapter-list action button: title, style, size, optional background and status, plus
 * margin and padding dimension resources defaulting to empty_margin.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.model.AdapterItem

data class TariffActionBtnItem(
    @DrawableRes val background: Int? = null,
    val actionBtnTitle: String,
    val status: String = "",
    val buttonStyle: ButtonComponent.ButtonStyle,
    val buttonSize: ButtonComponent.ButtonSize,
    @DimenRes val marginTop: Int = R.dimen.empty_margin,
    @DimenRes val marginStart: Int = R.dimen.empty_margin,
    @DimenRes val marginEnd: Int = R.dimen.empty_margin,
    @DimenRes val marginBottom: Int = R.dimen.empty_margin,
    @DimenRes val paddingTop: Int = R.dimen.empty_margin,
    @DimenRes val paddingStart: Int = R.dimen.empty_margin,
    @DimenRes val paddingEnd: Int = R.dimen.empty_margin,
    @DimenRes val paddingBottom: Int = R.dimen.empty_margin,
    override val meta: TariffActionBtnItemMeta = TariffActionBtnItemMeta.Empty(),
) : AdapterItem {
    /**
     * Matches any other TariffActionBtnItem whatever its fields, so differences surface only
     * through contentsTheSame.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffActionBtnItem
    /**
     * Data-class equality compares every constructor property, meta included, so any changed
     * title, style or dimension counts as new content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
