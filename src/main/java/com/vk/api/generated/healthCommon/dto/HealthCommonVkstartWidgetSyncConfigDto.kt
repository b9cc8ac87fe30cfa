package com.vk.api.generated.healthCommon.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Параметры синхронизации для виджета.
 *
 * @param isEnabled - Следует ли использовать синхронизацию для виджета
 * @param background - Параметры фонового режима синхронизации
 */
@Parcelize
data class HealthCommonVkstartWidgetSyncConfigDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("background")
    val background: HealthCommonVkstartWidgetSyncBackgroundConfigDto
) : Parcelable
