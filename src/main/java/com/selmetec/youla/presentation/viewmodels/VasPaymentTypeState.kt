/*
 * Immutable screen state for a payment-type list. One nullable flag encodes three loading modes,
 * and each doIf helper runs the caller's block only when its optional field is set.
 */
package com.selmetec.youla.presentation.viewmodels

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem

data class VasPaymentTypeState(
    private val _isCompactLoading: Boolean? = null,
    val showTooltip: Boolean = false,
    val items: List<AdapterItem>? = null,
    val diff: DiffUtil.DiffResult? = null,
    private val isBlockedScreenLoading: Boolean? = null,
    private val error: Throwable? = null,
    private val errorWithAction: Boolean = false,
    val hasPlansForShimmer: Boolean = false,
    val actionBtnTitle: String? = null,
) {
    /**
     * Null means not loading, true means compact loading and false means full loading, so at most
     * one of these two flags is true.
     */
    val isCompactLoading: Boolean
        get() = _isCompactLoading == true

    val isFullLoading: Boolean
        get() = _isCompactLoading == false

    val isLoading: Boolean
        get() = _isCompactLoading != null

    val isDataState: Boolean
        get() = items != null

    fun doIfDataDiff(block: () -> Unit) =
        diff?.run { block() }

    /**
     * The block gets the flag's value, so it also runs when the flag is false.
     */
    fun doIfBlockedLoading(block: (Boolean) -> Unit) =
        isBlockedScreenLoading?.run { block(this) }

    /**
     * An error goes to exactly one of the two error helpers, chosen by errorWithAction.
     */
    fun doIfError(block: (Throwable) -> Unit) =
        error?.run {
            if (!errorWithAction) {
                block(this)
            }
        }

    fun doIfErrorWithAction(block: (Throwable) -> Unit) =
        error?.run {
            if (errorWithAction) {
                block(this)
            }
        }
}
