/*
 * Defines the service events for the tariff info screen: show a success popup, or show a tariff
 * menu.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.model

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

sealed class TariffInfoServiceEvent : ServiceEvent {
    class ShowSuccess(val popupEntity: TariffActionEntity.PopupEntity) : TariffInfoServiceEvent()
    /**
     * The menu event carries the tariff id and its action list together with the action sheet
     * items to display.
     */
    class ShowTariffMenu(
        val tariffId: String,
        val actions: List<TariffActionEntity>,
        val items: List<ActionSheetItem>,
    ) : TariffInfoServiceEvent()
}
