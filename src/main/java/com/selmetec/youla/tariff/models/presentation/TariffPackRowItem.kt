/*
 * Immutable model of one adapter row, holding title, value, icon, styling and padding resources,
 * and telling the adapter how to diff rows. itemsTheSame treats any two rows of this type as the
 * same item, while contentsTheSame decides whether that item's content changed.
 */
package com.selmetec.youla.tariff.models.presentation

import android.view.Gravity
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffPackRowItem(
		val iconUrl: String = "",
		@DrawableRes val iconRes: Int = -1,
		val title: String,
		val value: String,
		val isInactive: Boolean = false,
		val isNew: Boolean = false,
		val colorSchema: TariffPackRowColorSchema = TariffPackRowColorSchema(),
		val hasNext: Boolean = false,
		val clickable: Boolean = false,
		val maxLines: Int = 1,
		val titleWeightPrimary: Boolean = false,
		val titleTextStyle: TextStyle = TextStyle.BODY_1,
		val valueTextStyle: TextStyle = TextStyle.BODY_3,
		val isSupportIcon: Boolean = false,
		val valueGravity: Int = Gravity.START,
		val actionInfoAlias: String? = null,
		@DimenRes val paddingBottom: Int = R.dimen.tariff_row_default_vertical_padding_top,
		@DimenRes val paddingTop: Int = R.dimen.tariff_row_default_vertical_padding_top,
		@DimenRes val paddingStart: Int = R.dimen.tariff_row_default_horizontal_padding_start,
		@DimenRes val paddingEnd: Int = R.dimen.tariff_row_default_horizontal_padding_end,
		override val meta: AdapterItemMeta = TariffPackRowItemMeta()
) : AdapterItem {

	@Deprecated("override contentsTheSame to true, when you don't need check contents", ReplaceWith("delete"))
	override fun shouldCompareContents(): Boolean {
		return super.shouldCompareContents()
	}

	override fun contentsTheSame(item: AdapterItem): Boolean {
		// Data-class equality compares every constructor field, including meta, so a difference in
		// any one field, such as isNew, counts as changed content.
		return this == item
	}

	override fun itemsTheSame(item: AdapterItem): Boolean {
		return item is TariffPackRowItem
	}

	/**
	 * An icon exists when either source is set: a non-empty URL or a drawable id other than the -1
	 * default.
	 */
	fun hasIcon(): Boolean = iconUrl.isNotEmpty() || iconRes != -1

}
