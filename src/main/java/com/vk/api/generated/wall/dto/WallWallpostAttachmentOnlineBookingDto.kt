package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Объект "Онлайн бронирование"
 *
 * @param bookingAppUrl - Ссылка на приложение бронирования
 */
@Parcelize
data class WallWallpostAttachmentOnlineBookingDto(
    @SerializedName("booking_app_url")
    val bookingAppUrl: String,
) : Parcelable
