/*
 * Single parcelable promo flag, false unless set when constructed.
 */
package com.vk.mail.auth.api.config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailWhitePromoConfig(
    val showBothPromo: Boolean = false,
) : Parcelable
