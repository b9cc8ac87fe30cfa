/*
 * Adds divider rows to the notification settings list by claiming Divider items and inflating the
 * divider layout. Unlike the banner and flag delegates, it takes no event consumer, since a
 * divider sends no events.
 */
package com.selmetec.youla.notification_settings.presentation.adapter.divider

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsAdapterItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class NotificationSettingsDividerAdapterDelegate : YListDelegate<NotificationSettingsAdapterItem.Divider, NotificationSettingsDividerViewHolder>() {

    /**
     * Chosen by type only; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is NotificationSettingsAdapterItem.Divider
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationSettingsDividerViewHolder {
        return NotificationSettingsDividerViewHolder(
            view = parent.inflate(R.layout.notification_settings_item_divider)
        )
    }
}
