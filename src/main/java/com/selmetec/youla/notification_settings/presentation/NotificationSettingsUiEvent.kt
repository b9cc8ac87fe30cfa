/*
 * Events the settings screen sends outward. Lifecycle events cover create, start and save, and
 * create and save carry the state Bundle. Click events cover user actions, and only a flag click
 * carries a key string.
 */
package com.selmetec.youla.notification_settings.presentation

import android.os.Bundle

import com.selmetec.youla.presentation.events.UIEvent

sealed class NotificationSettingsUiEvent : UIEvent {

    sealed class Lifecycle : NotificationSettingsUiEvent() {

        class Create(val bundle: Bundle) : Lifecycle()

        class Start : Lifecycle()

        class Save(val bundle: Bundle) : Lifecycle()
    }

    sealed class Click : NotificationSettingsUiEvent() {

        class Flag(val key: String) : Click()

        class Back : Click()

        class Retry : Click()

        class ResetCounters : Click()

        class Banner : Click()
    }
}
