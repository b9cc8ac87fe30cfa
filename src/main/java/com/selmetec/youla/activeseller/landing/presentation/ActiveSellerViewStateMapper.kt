/*
 * Converts store state into view state. The screen is filled only when the state has data. The
 * dummy is picked in priority order: a loading error comes first, then finished loading with no
 * data, otherwise none. `isLoading` is copied unchanged, so a loader and a dummy can both be set.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerState
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class ActiveSellerViewStateMapper @Inject constructor(
    private val itemFactory: YAdapterItemFactory,
    private val resourceProvider: ResourceProvider,
) {

    private fun mapScreen(
        state: ActiveSellerState,
    ): ActiveSellerViewState.ActiveSellerScreen? = state.data?.let {
        ActiveSellerViewState.ActiveSellerScreen(
            title = it.title,
            description = it.description,
            buttonText = it.button.buttonText,
            rulesText = it.promoRules,
            rulesLinkText = resourceProvider.getString(R.string.active_seller_rules)
        )
    }

    private fun mapDummyItem(
        state: ActiveSellerState
    ): EmptyDummyItem? = when {
        // An error yields an error dummy even while loading or when data is present.
        state.isLoadingError != null -> {
            // Prefer the underlying cause when the error wraps one
            state
                .isLoadingError
                ?.run { cause ?: this }
                ?.let { itemFactory.getEmptyItem(it) }
        }
        // For example, `isLoading` false, no data and no error gives the default empty item; while
        // loading, it gives null so only the loader shows.
        !state.isLoading && state.data == null -> itemFactory.getEmptyItemDefault()
        else -> null
    }

    fun map(state: ActiveSellerState) = ActiveSellerViewState(
        screen = mapScreen(state),
        isLoading = state.isLoading,
        dummy = mapDummyItem(state)
    )
}
