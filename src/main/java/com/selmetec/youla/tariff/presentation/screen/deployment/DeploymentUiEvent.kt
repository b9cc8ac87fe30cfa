/*
 * Deployment screen events: Select carries the chosen row's meta, and B2b carries no data.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import com.selmetec.youla.presentation.events.UIEvent

sealed class DeploymentUiEvent : UIEvent {

    class Select(val meta: DeploymentItemMeta) : DeploymentUiEvent()

    class B2b : DeploymentUiEvent()
}
