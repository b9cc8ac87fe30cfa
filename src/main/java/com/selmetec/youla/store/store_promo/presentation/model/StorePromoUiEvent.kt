/*
 * UI events for the store promo feature; the only subclass is the action-button click.
 */
package com.selmetec.youla.store.store_promo.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class StorePromoUiEvent : UIEvent {

    //ui
    class ActionButtonClick : StorePromoUiEvent()
}
