/*
 * Describes a donor link attachment: an owner, text, donor info and a button, plus an optional
 * action and minimum price, read by Gson from JSON and carried as a Parcelable.
 */
package com.vk.api.generated.donut.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseLinkButtonActionDto
import com.vk.api.generated.base.dto.BaseLinkButtonDto
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * Only action and minPrice are nullable and default to null, so Kotlin callers may omit them; the
 * other four must be supplied.
 */
@Parcelize
data class DonutDonutLinkAttachDto(
    @SerializedName("owner_id")
    val ownerId: UserId,
    @SerializedName("text")
    val text: String,
    @SerializedName("donors")
    val donors: DonutAttachDonatorsInfoDto,
    @SerializedName("button")
    val button: BaseLinkButtonDto,
    @SerializedName("action")
    val action: BaseLinkButtonActionDto? = null,
    @SerializedName("min_price")
    val minPrice: Int? = null
) : Parcelable
