/*
 * Holds immutable view state for loading mode, adapter items with their diff, errors, the action
 * button and auto-renewal. The query functions read the nullable loading flag and items, and the
 * inline helpers run a block only when an error or diff is present.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class VasPaymentTypeState(
	// null: not loading, true: compact loading, false: full loading
	private val _isCompactLoading: Boolean? = null,
	val showTooltip: Boolean = false,
	val items: List<AdapterItem>? = null,
	val diff: DiffUtil.DiffResult? = null,
	val error: Throwable? = null,
	val errorWithAction: Boolean = false,
	val hasPlansForShimmer: Boolean = false,
	val actionButton: PaymentSheetButton? = null,
	val actionBtnTitle: String? = null,
	val isAutoRenewalChecked: Boolean = false,
	val isAutoRenewalVisible: Boolean = false,
	val titleAutoRenewal: String? = null,
	val descriptionAutoRenewal: String? = null,
) : ViewState {

	/**
	 * Not loading and full loading both give false, so pair this with isLoading to tell them
	 * apart.
	 */
	fun isCompactLoading() = _isCompactLoading ?: false
	fun isDataState() = items != null
	fun isLoading() = _isCompactLoading != null
	fun isFullLoading() = _isCompactLoading == false

	// Returns Unit whenever there is an error, even if the block was skipped
	inline fun doIfError(block: (Throwable) -> Unit): Unit? =
		error?.let { if (!errorWithAction) block(it) }

	/**
	 * Runs only for errors with errorWithAction set, and returns null only when error is null.
	 */
	inline fun doIfErrorWithAction(block: (Throwable) -> Unit): Unit? =
		error?.let { if (errorWithAction) block(it) }

	/**
	 * Checks only diff, not items.
	 */
	inline fun doIfDataDiff(block: () -> Unit): Unit? =
		diff?.run { block() }
}
