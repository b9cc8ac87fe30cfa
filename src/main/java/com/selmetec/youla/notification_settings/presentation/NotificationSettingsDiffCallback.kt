/*
 * Diff callback for the settings list that returns the same stub payload for every changed row,
 * without working out which fields differed.
 */
package com.selmetec.youla.notification_settings.presentation

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.model.AdapterItem

class NotificationSettingsDiffCallback : AdapterItemDiffItemCallback() {

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any {
        return Payload.Stub
    }
}
