/*
 * Service event that asks to show an info dialog with its texts, tagged with the item's position
 * and id.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.models.ServiceEvent

sealed class PromocodesServiceEvent: ServiceEvent {
    class ShowInfoDialog(
        val position: Int,
        val id: String,
        val title: String,
        val description: String,
        val button: String
    ):PromocodesServiceEvent()
}
