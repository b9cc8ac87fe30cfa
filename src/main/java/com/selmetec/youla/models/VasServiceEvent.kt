/*
 * A sealed set of VAS service events, so a when over them can be exhaustive; two of them carry
 * data, for details and the auto-renewal popup.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.presentation.VasDetailsInitData
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class VasServiceEvent : ServiceEvent {
    /**
     * It has no state and no equals, so each instance is distinct.
     */
    class UpdateList : VasServiceEvent()
    class ShowVasDetails(val item: VasDetailsInitData) : VasServiceEvent()
    class ChangedPrice() : VasServiceEvent()
    class ShowAutoRenewalInfoPopup(
        val title: String,
        val description: String,
        val vasIconUrl: String
    ) : VasServiceEvent()
}
