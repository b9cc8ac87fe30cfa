/*
 * Parcelable model of the notification settings: a banner, the list of flags and a disclaimer.
 * Parcelize generates the parceling code for each class, so they can go in a Bundle.
 */
package com.selmetec.youla.notification_settings.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsData(
    val banner: Banner,
    val flags: List<Flag>,
    val disclaimer: String
) : Parcelable {

    @Parcelize
    class Banner(
        val description: String,
        val title: String
    ) : Parcelable

    @Parcelize
    data class Flag(
        val isEnabled: Boolean,
        val phoneAuthRequired: Boolean,
        val description: String,
        val key: String,
        val title: String
    ) : Parcelable
}
