package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * @param ownerId - Идентификатор владельца
 */
@Parcelize
data class WallWallpostAttachmentMessageToBcDto(
    @SerializedName("owner_id")
    val ownerId: UserId,
) : Parcelable
