/*
 * Carries popup autoplay settings: separate on_send and on_get switches plus a list of disabled
 * peer ids, read by Gson and parcelable.
 */
package com.vk.api.generated.stickers.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * These fields are non-null in Kotlin, yet Gson may leave them null when JSON omits them.
 */
@Parcelize
data class StickersPopupSettingsAutoplayDto(
    @SerializedName("on_send")
    val onSend: Boolean,
    @SerializedName("on_get")
    val onGet: Boolean,
    @SerializedName("disabled_peer_ids")
    val disabledPeerIds: List<Int>,
) : Parcelable
