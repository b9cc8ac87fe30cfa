/*
 * Adapter delegate that claims the Info rows of the notification settings list. It builds their
 * view holders from the notification_settings_item_info layout and hands every holder the same UI
 * event consumer, so each holder's reset button reports to one place.
 */
package com.selmetec.youla.notification_settings.presentation.adapter.info

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsAdapterItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class NotificationSettingsInfoAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<NotificationSettingsAdapterItem.Info, NotificationSettingsInfoViewHolder>() {
    /**
     * Matches by type only. The list and position are ignored, so every Info item gets this
     * delegate wherever it sits.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is NotificationSettingsAdapterItem.Info

    override fun onCreateViewHolder(parent: ViewGroup): NotificationSettingsInfoViewHolder =
        NotificationSettingsInfoViewHolder(
            uiEventConsumer,
            parent.inflate(R.layout.notification_settings_item_info)
        )
}
