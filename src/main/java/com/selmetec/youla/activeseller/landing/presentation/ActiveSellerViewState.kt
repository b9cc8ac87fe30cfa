/*
 * Describes what the landing renders: screen texts once data exists, an empty-state dummy item for
 * errors or missing data, and a loading flag.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.ViewState

data class ActiveSellerViewState(
    val screen: ActiveSellerScreen? = null,
    val dummy: EmptyDummyItem? = null,
    val isLoading: Boolean,
) : ViewState {
    data class ActiveSellerScreen(
        val title: String,
        val description: String,
        val buttonText: String,
        val rulesText: String = "",
        val rulesLinkText: String = ""
    )
}
