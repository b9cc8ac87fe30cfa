/*
 * Events handled by SearchTabCategoryFragment.handleServiceEvents: RememberPosition saves the
 * list's scroll position, and ShowAdChoiceActionsDialog opens an action sheet with the given
 * options.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class CategoriesAdServiceEvent : ServiceEvent {

    class RememberPosition : CategoriesAdServiceEvent()

    class ShowAdChoiceActionsDialog(val options: List<RbAdvertisement.Option>) :
        CategoriesAdServiceEvent()
}
