/*
 * Event asking the screen to show a popup whose main button reports position back to the view
 * model.
 */
package com.selmetec.youla.promocodes.domain

import com.selmetec.youla.models.ServiceEvent

sealed class PromocodesServiceEvent : ServiceEvent {
    class ShowDialog(
        val position: Int,
        val title: String,
        val description: String,
        val button: String
    ) : PromocodesServiceEvent()
}
