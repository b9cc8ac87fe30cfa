/*
 * Defines the user events for the tariff info screen: clicks on the tariff menu, an action, a
 * feature or the common action, plus TariffDefferCanceled.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

sealed class TariffInfoUIEvent : UIEvent {
    /**
     * Nesting the clicks under Click lets a handler match every click with one type check.
     */
    sealed class Click : TariffInfoUIEvent() {
        class TariffMenu(val tariffId: String, val actions: List<TariffActionEntity>) : Click()
        class ActionItem(val tariffId: String, val action: TariffActionEntity) : Click()
        class FeatureItem(val featureSlug: String, val tariffId: String) : Click()
        class CommonAction : Click()
    }

    class TariffDefferCanceled : TariffInfoUIEvent()
}
