/*
 * Parcelable config holding one flag, showBothPromo, which defaults to false.
 */
package com.vk.mail.auth.contract.config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WhitePromoConfigSdkInternal(
    val showBothPromo: Boolean = false,
) : Parcelable
