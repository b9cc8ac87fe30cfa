/*
 * Holds an inflated divider view and adds no binding of its own, so Divider data never changes the
 * row.
 */
package com.selmetec.youla.notification_settings.presentation.adapter.divider

import android.view.View
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsAdapterItem
import com.selmetec.youla.presentation.adapters.YViewHolder

class NotificationSettingsDividerViewHolder(
    view: View
) : YViewHolder<NotificationSettingsAdapterItem.Divider>(view)
