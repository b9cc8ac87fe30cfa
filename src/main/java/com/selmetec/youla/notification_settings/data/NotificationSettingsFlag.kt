/*
 * Parcelable switch key and Boolean value, with the Parcel code generated by @Parcelize.
 */
package com.selmetec.youla.notification_settings.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class NotificationSettingsFlag(
    val value: Boolean,
    val key: String
) : Parcelable
