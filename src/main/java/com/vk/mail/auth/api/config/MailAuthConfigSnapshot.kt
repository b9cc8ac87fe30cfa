/*
 * Bundles the three configs into one Parcelable value so it can be written to a Parcel. Each field
 * defaults to its config's no-argument instance.
 */
package com.vk.mail.auth.api.config

import android.os.Parcelable
import com.vk.mail.auth.api.config.model.MailAuthLoginConfig
import com.vk.mail.auth.api.config.model.MailRestoreConfig
import com.vk.mail.auth.api.config.model.MailWhitePromoConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailAuthConfigSnapshot(
    val login: MailAuthLoginConfig = MailAuthLoginConfig(),
    val restore: MailRestoreConfig = MailRestoreConfig(),
    val promo: MailWhitePromoConfig = MailWhitePromoConfig()
) : Parcelable
