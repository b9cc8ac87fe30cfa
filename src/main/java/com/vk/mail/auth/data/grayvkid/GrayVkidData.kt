package com.vk.mail.auth.data.grayvkid

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Класс с доп. данными о пользователе
 */
@Parcelize
data class GrayVkidData(
    val email: String,
    val sid: String,
    val showBindOffer: Boolean
) : Parcelable
