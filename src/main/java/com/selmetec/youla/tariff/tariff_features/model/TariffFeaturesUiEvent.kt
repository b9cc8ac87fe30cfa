/*
 * UI events for the tariff features screen; OnPageSelected carries the selected page position.
 */
package com.selmetec.youla.tariff.tariff_features.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class TariffFeaturesUiEvent : UIEvent {

    class OnPageSelected(val position: Int) : TariffFeaturesUiEvent()
}
