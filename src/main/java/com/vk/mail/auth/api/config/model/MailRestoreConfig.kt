/*
 * Four feature flags, all off by default; it is not a data class, so instances compare by
 * reference.
 */
package com.vk.mail.auth.api.config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MailRestoreConfig(
    val enableAllEmailWithoutBlocked: Boolean = false,
    val enableNpcUnblock: Boolean = false,
    val enableMailVkIdRebind: Boolean = false,
    val enableMrimUnblock: Boolean = false,
) : Parcelable
