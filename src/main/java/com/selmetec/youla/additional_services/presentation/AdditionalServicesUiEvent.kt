/*
 * Screen events for the view model: Init on creation, Refresh on pull or retry, ItemClick carrying
 * a row slug.
 */
package com.selmetec.youla.additional_services.presentation

import com.selmetec.youla.presentation.events.BaseUiEvent

sealed class AdditionalServicesUiEvent : BaseUiEvent() {
    class Init : AdditionalServicesUiEvent()
    class Refresh : AdditionalServicesUiEvent()
    class ItemClick(
        val slug: String
    ) : AdditionalServicesUiEvent()
}
