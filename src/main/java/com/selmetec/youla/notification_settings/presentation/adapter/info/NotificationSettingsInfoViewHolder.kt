/*
 * View holder for the Info row: it shows the item's disclaimer text and turns taps on the reset
 * button into a ResetCounters click event, pushed to the consumer supplied by the delegate.
 */
package com.selmetec.youla.notification_settings.presentation.adapter.info

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsAdapterItem
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsUiEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer

class NotificationSettingsInfoViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<NotificationSettingsAdapterItem.Info>(view) {
    private val textComponent = view.findViewById<TextComponent>(R.id.info_tc)

    init {
        // The listener is wired once at creation rather than in bind, since the event carries no
        // item data and so stays valid after the holder is rebound.
        view.findViewById<View>(R.id.reset_bc).setOnClickListener { resetCounters(uiEventConsumer, it) }
    }

    private fun resetCounters(
        uiEventConsumer: Consumer<UIEvent>,
        view: View
    ) {
        uiEventConsumer.accept(NotificationSettingsUiEvent.Click.ResetCounters())
    }

    override fun bind(item: NotificationSettingsAdapterItem.Info) {
        textComponent.updateText(item.disclaimer)
    }
}
