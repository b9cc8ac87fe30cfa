/*
 * Immutable promotion screen state; each doIf helper runs its callback only when the matching
 * field is non-null, so a renderer can call them all in turn and only the filled parts act.
 */
package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AutoRenewalBlock
import com.selmetec.youla.presentation.model.ViewState

data class VasPromotionState(
    private val _isCompactLoading: Boolean? = null,
    val showTooltip: Boolean = false,
    val items: List<AdapterItem>? = null,
    val isBlockedScreenLoading: Boolean? = null,
    val error: Throwable? = null,
    val errorWithAction: Boolean = false,
    val hasPlansForShimmer: Boolean = false,
    val actionBtnTitle: String? = null,
    val scrollPosition: Int = -1,
    val titleRes: Int? = null,
    val actionBtnStyle: ButtonComponent.ButtonStyle = ButtonComponent.ButtonStyle.PRIMARY,
    val autoRenewal: AutoRenewalBlock? = null,
    val isAdditionAvailable: Boolean = false,

    val skipButtonPosition: SkipButtonPosition = SkipButtonPosition.GONE,
) : ViewState {

    /**
     * Tests presence, not value: a _isCompactLoading of false still gives true, and only null
     * gives false.
     */
    val isLoading: Boolean
        get() = _isCompactLoading != null

    fun doIfBlockedLoading(block: (Boolean) -> Unit) = isBlockedScreenLoading?.let(block)
    /**
     * errorWithAction splits one error between this and doIfErrorWithAction, so exactly one of
     * them fires for a non-null error.
     */
    fun doIfError(block: (Throwable) -> Unit) = error?.let {
        if (!errorWithAction) block(it)
    }

    fun doIfErrorWithAction(block: (Throwable) -> Unit) = error?.let {
        if (errorWithAction) block(it)
    }

    /**
     * An empty items list still runs block; only null skips it.
     */
    fun doIfData(block: () -> Unit) = items?.let {
        block()
    }

    fun doIfChangeButtonTitle(block: (String) -> Unit) = actionBtnTitle?.let(block)
}
