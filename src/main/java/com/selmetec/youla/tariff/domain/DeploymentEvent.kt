/*
 * UI events from the deployment screen: either a chosen deployment with its alias and meta, or
 * DeploymentB2b, which carries no data.
 */
package com.selmetec.youla.tariff.domain

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta

sealed class DeploymentEvent : UIEvent {
    class DeploymentSelected(val alias: String, val meta: DeploymentItemMeta) : DeploymentEvent()
    class DeploymentB2b : DeploymentEvent()
}
