/*
 * Holds one immutable snapshot of the tariff screen. It carries loading and edit-button flags, the
 * list items with an optional DiffUtil result, and an optional error or load request that callers
 * reach only through callbacks. Equality and hashing cover all six fields, so two states match
 * only if every field matches.
 */
package com.selmetec.youla.presentation.viewmodels

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.models.AdapterItem

class TariffViewState constructor(
    val isLoading: Boolean = false,
    val showEditBtn: Boolean = false,
    val items: List<AdapterItem>? = null,
    private val throwable: Throwable? = null,
    val diff: DiffUtil.DiffResult? = null,
    private val urlParams: Pair<String, Map<String, String>>? = null
) {
	/**
	 * True for any non-null list, including an empty one.
	 */
	val isDataState get() = items != null

	/**
	 * Each doIf helper runs its block only when its field is non-null, and returns null otherwise.
	 */
	fun doIfError(block: (Throwable) -> Unit) = throwable?.let(block)

	fun doIfHasLoadParams(block: (Pair<String, Map<String, String>>) -> Unit) = urlParams?.let(block)

	fun doIfDataDiff(block: () -> Unit) = diff?.run { block() }

	override fun toString() = StringBuilder()
		.append("TariffViewState(")
		.append("isLoading=$isLoading, ")
		.append("showEditBtn=$showEditBtn, ")
		.append("items=$items, ")
		.append("throwable=$throwable, ")
		.append("diff=$diff, ")
		.append("urlParams=$urlParams")
		.append(")")
		.toString()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other is TariffViewState) {
			return isLoading == other.isLoading
					&& showEditBtn == other.showEditBtn
					&& items == other.items
					&& throwable == other.throwable
					&& diff == other.diff
					&& urlParams == other.urlParams
		}
		return false
	}

	override fun hashCode() = 31 * (31 * (31 * (31 * (
					31 * (if (isLoading) 1 else 0)
					+ (if (showEditBtn) 1 else 0))
					+ (items?.hashCode() ?: 0))
					+ (throwable?.hashCode() ?: 0))
					+ (diff?.hashCode() ?: 0)) +
					(urlParams?.hashCode() ?: 0)
}
