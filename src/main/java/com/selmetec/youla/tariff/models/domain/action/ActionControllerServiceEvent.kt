/*
 * Non-navigation events a tariff action controller posts, for showing a confirmation popup,
 * reaching support or a manager, and asking the user to update the app.
 */
package com.selmetec.youla.tariff.models.domain.action

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

sealed class ActionControllerServiceEvent: ServiceEvent {
    class ShowConfirmation(
        val popup: TariffActionEntity.PopupEntity,
        val action: TariffActionEntity,
        val input: ActionInput,
    ): ActionControllerServiceEvent()

    class ContactSupport: ActionControllerServiceEvent()

    /**
     * Every field has a default, so an event can be built with empty strings, no sipUniSource and
     * the keyboard shown.
     */
    class ContactToManager(
        val title: String = "",
        val subtitle: String = "",
        val phone: String = "",
        val name: String = "",
        val sipUniSource: Int? = null,
        val showKeyBoard: Boolean = true
    ): ActionControllerServiceEvent()

    class NeedUpdateApp: ActionControllerServiceEvent()
}
