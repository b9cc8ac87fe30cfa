/*
 * UI events from the tariff plan screen: clicks grouped under Click, plus two popup-closed
 * signals.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class TariffPlanUIEvent : UIEvent {
    sealed class Click : TariffPlanUIEvent(){
        class TariffPlanFeature(val selectedSlug: String = ""): Click()
        /**
         * TariffPlan and FeatureAvailability both carry a plan position, not an id.
         */
        class TariffPlan(val position: Int): Click()
        class FeatureAvailability(val planPosition: Int): Click()
        class ActionButton: Click()
        class Offer(val url: String): Click()
    }

    class PopupClosed: TariffPlanUIEvent()
    class SuccessPopupClosed: TariffPlanUIEvent()
}
