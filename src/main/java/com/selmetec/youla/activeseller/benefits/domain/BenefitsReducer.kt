/*
 * A pure reducer that turns loading side actions into new BenefitsState values, while any other
 * action returns the state unchanged.
 */
package com.selmetec.youla.activeseller.benefits.domain

import com.selmetec.youla.activeseller.benefits.domain.model.BenefitsState
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsAction
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsSideAction
import selletor.reduktor.core.Reducer
import javax.inject.Inject

class BenefitsReducer @Inject constructor() : Reducer<BenefitsAction, BenefitsState> {
    /**
     * The receiver is the current state, and each branch returns a copy, so initData is always
     * kept.
     */
    override fun BenefitsState.invoke(action: BenefitsAction): BenefitsState {
        // Loading and Error leave data untouched, so earlier loaded data survives a reload,
        // whether it succeeds or fails.
        return when (action) {
            is BenefitsSideAction.Loading -> copy(isLoading = true, isLoadingError = null)
            is BenefitsSideAction.Error -> copy(isLoading = false, isLoadingError = action.throwable)
            is BenefitsSideAction.Loaded -> copy(data = action.data, isLoading = false, isLoadingError = null)
            else -> this
        }
    }
}
