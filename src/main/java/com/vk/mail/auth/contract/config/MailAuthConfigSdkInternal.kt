/*
 * Groups the login, restore and promo settings into one Parcelable value, so
 * MailAuthConfigSdkInternal() builds a full default config.
 */
package com.vk.mail.auth.contract.config

import android.os.Parcelable
import com.vk.superapp.annotations.InternalVkSdkApi
import kotlinx.parcelize.Parcelize

@Parcelize
@InternalVkSdkApi
public data class MailAuthConfigSdkInternal(
    val login: MailAuthLoginConfigSdkInternal = MailAuthLoginConfigSdkInternal(suggestions = MailAuthSuggestionsConfigInternal()),
    val restore: MailRestoreConfigSdkInternal = MailRestoreConfigSdkInternal(),
    val promo: WhitePromoConfigSdkInternal = WhitePromoConfigSdkInternal()
) : Parcelable
