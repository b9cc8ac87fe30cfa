/*
 * Click event for an accepted confirmation popup; PopupConfirm subclasses ActionControllerUIEvent,
 * not Click, and carries the action and input to run.
 */
package com.selmetec.youla.tariff.models.domain.action

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

sealed class ActionControllerUIEvent: UIEvent {
    sealed class Click: UIEvent {
        class PopupConfirm(
            val action: TariffActionEntity,
            val input: ActionInput
        ): ActionControllerUIEvent()
    }
}
