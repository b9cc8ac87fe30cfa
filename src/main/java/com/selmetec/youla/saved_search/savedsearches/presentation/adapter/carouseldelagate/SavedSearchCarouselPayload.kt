/*
 * Carries a precomputed products diff to the carousel view holder's bind.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate

import androidx.recyclerview.widget.DiffUtil

internal class SavedSearchCarouselPayload(
    val productsDiff: DiffUtil.DiffResult?
)
