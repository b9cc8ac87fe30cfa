/*
 * Plugs the banner row into the notification settings list. It claims only Banner items and builds
 * a NotificationSettingsBannerViewHolder from the banner layout, passing along its event consumer
 * so banner clicks reach whoever handles the list's UI events.
 */
package com.selmetec.youla.notification_settings.presentation.adapter.banner

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsAdapterItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class NotificationSettingsBannerAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<NotificationSettingsAdapterItem.Banner, NotificationSettingsBannerViewHolder>() {

    /**
     * Matches on the item's type alone; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is NotificationSettingsAdapterItem.Banner
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationSettingsBannerViewHolder {
        // Every new holder shares this delegate's single consumer.
        return NotificationSettingsBannerViewHolder(
            uiEventConsumer = uiEventConsumer,
            view = parent.inflate(R.layout.notification_settings_item_banner)
        )
    }
}
