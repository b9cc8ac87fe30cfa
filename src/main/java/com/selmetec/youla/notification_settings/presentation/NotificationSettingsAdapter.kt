/*
 * RecyclerView adapter for the settings list that diffs item lists through the given
 * AsyncDifferConfig and hands binding to four delegates: banner, divider, flag and info. Three of
 * them get the uiEventConsumer so they can send UIEvents to it.
 */
package com.selmetec.youla.notification_settings.presentation

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.notification_settings.presentation.adapter.banner.NotificationSettingsBannerAdapterDelegate
import com.selmetec.youla.notification_settings.presentation.adapter.divider.NotificationSettingsDividerAdapterDelegate
import com.selmetec.youla.notification_settings.presentation.adapter.flag.NotificationSettingsFlagAdapterDelegate
import com.selmetec.youla.notification_settings.presentation.adapter.info.NotificationSettingsInfoAdapterDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign

import io.reactivex.functions.Consumer

class NotificationSettingsAdapter(
    uiEventConsumer: Consumer<UIEvent>,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    /**
     * Delegates are registered once, in the constructor, and the divider delegate is the only one
     * built without the consumer.
     */
    init {
        delegatesManager +=
            NotificationSettingsBannerAdapterDelegate(uiEventConsumer)
        delegatesManager +=
            NotificationSettingsDividerAdapterDelegate()
        delegatesManager +=
            NotificationSettingsFlagAdapterDelegate(uiEventConsumer)
        delegatesManager +=
            NotificationSettingsInfoAdapterDelegate(uiEventConsumer)
    }
}
