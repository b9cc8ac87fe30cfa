/*
 * Service events for the categories ad: one carries the ad-choice options a dialog shows, the
 * other carries no data.
 */
package com.selmetec.youla.categories.presentation

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement

sealed class CategoriesAdServiceEvent : ServiceEvent {
    class ShowAdChoiceActionsDialog(
        val options: List<RbAdvertisement.Option>
    ) : CategoriesAdServiceEvent()

    class RememberPosition : CategoriesAdServiceEvent()
}
