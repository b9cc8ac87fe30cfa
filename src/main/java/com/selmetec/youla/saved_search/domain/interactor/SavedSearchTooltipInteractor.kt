/*
 * Decides whether to show the saved-search tooltip and records that it was shown.
 */
package com.selmetec.youla.saved_search.domain.interactor

import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.saved_search.data.SavedSearchSharedPrefs
import javax.inject.Inject

class SavedSearchTooltipInteractor @Inject constructor(
        private val savedSearchSharedPrefs: SavedSearchSharedPrefs,
        private val authStatusProvider: AuthStatusProvider
) {

    /**
     * True only for an authorised user whose tooltip has not yet been recorded as shown.
     */
    val isShowSavedSearchTooltip: Boolean
        get() = authStatusProvider.isAuthorised() && !savedSearchSharedPrefs.savedSearchTooltipShown

    /**
     * Once set, this flag makes isShowSavedSearchTooltip false from then on.
     */
    fun savedSearchTooltipShown() {
        savedSearchSharedPrefs.savedSearchTooltipShown = true
    }
}
