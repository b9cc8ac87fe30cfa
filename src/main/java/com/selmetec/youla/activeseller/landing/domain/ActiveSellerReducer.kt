/*
 * Folds the loading side actions into the landing state: Loading and Error set isLoading and the
 * error, and Loaded stores the screen data. Every other action returns the state unchanged.
 */
package com.selmetec.youla.activeseller.landing.domain

import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerState
import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerLandingAction
import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerLandingSideAction
import selletor.reduktor.core.Reducer
import javax.inject.Inject

class ActiveSellerReducer @Inject constructor() : Reducer<ActiveSellerLandingAction, ActiveSellerState> {

    override fun ActiveSellerState.invoke(
        action: ActiveSellerLandingAction
    ): ActiveSellerState {
        // Loading and Loaded clear any earlier error, while Error keeps the previous data, so a
        // failed reload leaves the last loaded screen in the state.
        return when (action) {
            is ActiveSellerLandingSideAction.Loaded -> copy(data = action.data, isLoading = false, isLoadingError = null)
            is ActiveSellerLandingSideAction.Loading -> copy(isLoading = true, isLoadingError = null)
            is ActiveSellerLandingSideAction.Error -> copy(isLoading = false, isLoadingError = action.throwable)
            else -> this
        }
    }
}
