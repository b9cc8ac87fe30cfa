/*
 * Shows one banner row. The title and description come from the bound Banner item, and a click
 * anywhere on the row sends a Banner click event to the consumer given at construction.
 */
package com.selmetec.youla.notification_settings.presentation.adapter.banner

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsAdapterItem
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsUiEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer

class NotificationSettingsBannerViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<NotificationSettingsAdapterItem.Banner>(view) {

    /**
     * Both text views are looked up once per holder and reused on every rebind.
     */
    private val descriptionComponent = view.findViewById<TextComponent>(R.id.description_tc)
    private val titleComponent = view.findViewById<TextComponent>(R.id.title_tc)

    init {
        // Set once here rather than in bind; the event carries no item data, so it is the same
        // whichever banner is bound.
        view.setOnClickListener {
            uiEventConsumer.accept(NotificationSettingsUiEvent.Click.Banner())
        }
    }

    override fun bind(item: NotificationSettingsAdapterItem.Banner) {
        descriptionComponent.updateText(item.description)
        titleComponent.updateText(item.title)
    }
}
