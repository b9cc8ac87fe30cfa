/*
 * Defines the events the deployment amount screen sends: Pay, and clicks on info, on an amount row
 * with its meta, on an offer with its URL, or on B2b.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta

internal sealed class DeploymentAmountUiEvent : UIEvent {
    class Pay : DeploymentAmountUiEvent()
    sealed class ItemClick : DeploymentAmountUiEvent() {
        class Info : ItemClick()
        class Amount(
            val meta: DeploymentItemMeta
        ) : ItemClick()

        class Offer(val url: String) : ItemClick()

        class B2b : ItemClick()
    }
}
