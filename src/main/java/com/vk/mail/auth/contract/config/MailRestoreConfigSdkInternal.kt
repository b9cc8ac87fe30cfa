/*
 * Holds four restore switches, all off by default. As a data class, it compares and copies by
 * these values.
 */
package com.vk.mail.auth.contract.config

import android.os.Parcelable
import com.vk.superapp.annotations.InternalVkSdkApi
import kotlinx.parcelize.Parcelize

@Parcelize
@InternalVkSdkApi
public data class MailRestoreConfigSdkInternal(
    val enableAllEmailWithoutBlocked: Boolean = false,
    val enableNpcUnblock: Boolean = false,
    val enableMailVkIdRebind: Boolean = false,
    val enableMrimUnblock: Boolean = false
) : Parcelable
