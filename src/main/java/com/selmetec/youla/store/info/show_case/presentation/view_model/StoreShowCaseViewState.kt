/*
 * Immutable state for the store showcase screen, with defaults for an empty screen. Each doIf
 * helper runs its block only when the matching optional part (header, moderation or filter) is
 * non-null. doIfHeader also hands over the title and user id, so a header can be drawn from one
 * call.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_model

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreModerationBlockItem

data class StoreShowCaseViewState(
	val title: String = "",
	val userId: String = "",
	val hasFilter: Boolean = true,
	val header: StoreHeaderItem? = null,
	val moderation: StoreModerationBlockItem? = null,
	val filter: Filter? = null,
	val tabs: List<AdapterItem> = listOf(),
	val showTabs: Boolean = false
): ViewState {
	fun doIfHeader(block: (title: String, userId: String, header: StoreHeaderItem) -> Unit) {
		header?.let { block(title, userId, it) }
	}
	fun doIfModeration(block: (moderation: StoreModerationBlockItem) -> Unit)
		= moderation?.let(block)
	inline fun doIfFilterChange(block: (filter: Filter) -> Unit)
		= filter?.let(block)
}
