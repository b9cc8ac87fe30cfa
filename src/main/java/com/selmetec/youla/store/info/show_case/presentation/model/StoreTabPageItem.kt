/*
 * Describes one store page tab in an adapter list and derives its start padding and status icon
 * from its publication status. Diffing identifies a tab by id and compares type, status, selection
 * and title as its content. The meta value is carried along but never compared.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.common.model.PublicationStatus.ERROR
import com.selmetec.youla.store.common.model.PublicationStatus.GOOD
import com.selmetec.youla.store.common.model.PublicationStatus.WARNING

data class StoreTabPageItem constructor(
	val title: String = "",
	val status: PublicationStatus = GOOD,
	val type: String = "",
	val id: String = "",
	val isSelected: Boolean = false,
	override val meta: StoreSelectedPageItem
) : AdapterItem {

	/**
	 * Computed once on first access. This is safe to cache because every property is a val, so
	 * status cannot change afterwards.
	 */
	@get:DimenRes
	internal val paddingStart by lazy {
		computePaddingStart(this)
	}

	@get:DrawableRes
	internal val tabIcon by lazy {
		computeTabIcon(this)
	}

	/**
	 * Identity depends only on id. A retitled or reselected tab with the same id is treated as the
	 * same item whose content changed.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean {
		if (item is StoreTabPageItem) {
			return id == item.id
		}
		return false
	}

	override fun contentsTheSame(item: AdapterItem): Boolean {
		if (item is StoreTabPageItem) {
			return type == item.type
					&& status == item.status
					&& isSelected == item.isSelected
					&& status == item.status
					&& title == item.title
		}
		return false
	}

	companion object {
		@DimenRes
		private fun computePaddingStart(item: StoreTabPageItem) = when(item.status) {
			// Only GOOD gets the plain padding. Every other status gets the with-icon padding, and
			// WARNING and ERROR are also the statuses given an icon below.
			GOOD -> R.dimen.store_tab_page_padding
			else -> R.dimen.store_tab_page_with_icon_padding
		}

		@DrawableRes
		private fun computeTabIcon(item: StoreTabPageItem) = when(item.status) {
			WARNING -> R.drawable.ic_exclamation_16_mini_color_bg
			ERROR -> R.drawable.ic_error_16_mini_color_bg
			else -> 0
		}
	}
}
