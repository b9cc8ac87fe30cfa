/*
 * Screen-state events pushed to the view: Loading, a Toast with text, Content as a ready list of
 * adapter items, or Error carrying an EmptyDummyItem.
 */
package com.selmetec.youla.notification_settings.domain

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.model.AdapterItem

sealed class NotificationSettingsServiceEvent: ServiceEvent {
    class Loading : NotificationSettingsServiceEvent()
    class Toast(val text: String) : NotificationSettingsServiceEvent()
    class Content(val adapterItems: List<AdapterItem>) : NotificationSettingsServiceEvent()
    class Error(val emptyDummyItem: EmptyDummyItem): NotificationSettingsServiceEvent()
}
