/*
 * Events from the tariff auto-renewal view: a switch toggle with its checked state, a promote tap,
 * and a help tap carrying an icon URL, title and description.
 */
package com.selmetec.youla.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class VasAutoRenewalFromTariffUIEvent : UIEvent {
    class AutoRenewalSwitchChecked(val isChecked: Boolean) : VasAutoRenewalFromTariffUIEvent()
    class PromoteClick : VasAutoRenewalFromTariffUIEvent()
    class HelpClick(
            val iconUrl: String,
            val title: String,
            val description: String
    ) : VasAutoRenewalFromTariffUIEvent()
}
