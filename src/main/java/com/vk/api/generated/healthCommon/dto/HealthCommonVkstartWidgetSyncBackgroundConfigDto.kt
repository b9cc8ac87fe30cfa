package com.vk.api.generated.healthCommon.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Параметры фонового режима синхронизации.
 *
 * @param isEnabled - Включена ли фоновая синхронизация
 * @param schedule - Расписание синхронизации
 */
@Parcelize
data class HealthCommonVkstartWidgetSyncBackgroundConfigDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("schedule")
    val schedule: List<String>? = null
) : Parcelable
