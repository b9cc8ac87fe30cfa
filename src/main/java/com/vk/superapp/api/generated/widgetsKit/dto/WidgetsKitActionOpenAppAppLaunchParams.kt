package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Параметры запуска приложения
 *
 * @param appId - Идентификатор приложения
 * @param webviewUrl - URL для запуска веб-вью мини-аппа
 */
data class WidgetsKitActionOpenAppAppLaunchParams(
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("webview_url")
    val webviewUrl: String? = null
)
