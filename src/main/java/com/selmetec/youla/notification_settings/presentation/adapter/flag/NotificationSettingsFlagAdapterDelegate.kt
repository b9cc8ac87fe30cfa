/*
 * Registers the toggle rows of the notification settings list. Flag items are claimed by type and
 * get a NotificationSettingsFlagViewHolder built on the flag layout. The delegate's consumer is
 * handed to every holder, so switch changes from all flag rows feed one event stream.
 */
package com.selmetec.youla.notification_settings.presentation.adapter.flag

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsAdapterItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class NotificationSettingsFlagAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<NotificationSettingsAdapterItem.Flag, NotificationSettingsFlagViewHolder>() {

    /**
     * Position and neighbouring items play no part in the match.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is NotificationSettingsAdapterItem.Flag
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationSettingsFlagViewHolder {
        return NotificationSettingsFlagViewHolder(
            view = parent.inflate(R.layout.notification_settings_item_flag),
            uiEventConsumer = uiEventConsumer
        )
    }
}
