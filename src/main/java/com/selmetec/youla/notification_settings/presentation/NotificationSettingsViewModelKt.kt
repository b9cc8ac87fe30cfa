/*
 * Defines the lazily generated unique keys for the view model's load and reset subscriptions.
 */
@file:JvmName("NotificationSettingsViewModelKt")

package com.selmetec.youla.notification_settings.presentation

import com.selmetec.youla.base.utils.ktx.uniqueLazyKey

internal val loadKey: String by uniqueLazyKey()
internal val resetKey: String by uniqueLazyKey()
