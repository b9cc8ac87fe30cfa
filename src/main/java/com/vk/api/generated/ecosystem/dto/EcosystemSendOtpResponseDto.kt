package com.vk.api.generated.ecosystem.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param status - Статус
 * @param codeLength - Длина кода
 * @param info - Информация
 * @param redirectUrl - Ссылка для редиректа
 */
@Parcelize
data class EcosystemSendOtpResponseDto(
    @SerializedName("status")
    val status: Int,
    @SerializedName("sid")
    val sid: String,
    @SerializedName("code_length")
    val codeLength: Int,
    @SerializedName("info")
    val info: String,
    @SerializedName("max_messenger_hash")
    val maxMessengerHash: String? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null
): Parcelable
