/*
 * Service events for the tariff plan screen: two payload-free signals, two scroll positions and
 * two popup events.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

sealed class TariffPlanServiceEvent : ServiceEvent {
    class TariffDeferCanceled: TariffPlanServiceEvent()
    class SuccessResult: TariffPlanServiceEvent()
    class ScrollPlansToPosition(val position: Int): TariffPlanServiceEvent()
    class ScrollFeaturesToPosition(val position: Int): TariffPlanServiceEvent()
    /**
     * ShowPopup and ShowSuccess carry the same popup entity type, so handlers must tell them apart
     * by class.
     */
    class ShowPopup(val popupEntity: TariffActionEntity.PopupEntity): TariffPlanServiceEvent()
    class ShowSuccess(val popupEntity: TariffActionEntity.PopupEntity): TariffPlanServiceEvent()
}
