/*
 * Parcelable rows of a delivery method list: a shared spacer object, a title row, or one grouped
 * row holding several delivery type items.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DeliveryMethodListItem : Parcelable {

	@Parcelize
	data object Padding16 : DeliveryMethodListItem()

	@Parcelize
	data class IslandItem(val items: List<DeliveryTypeItem>) : DeliveryMethodListItem()

	@Parcelize
	data class Title(val title: String) : DeliveryMethodListItem()
}
