package com.vk.superapp.api.dto.app

/**
 * Метрики загрузки виджета
 */
data class AppWidgetLoadingMetrics(
    /** Загрузился ли виджет вообще */
    val isLoaded: Boolean,
    /** Иденификатор виджета */
    val widgetId: String,
    /** Уникальный идентификатор виджета */
    val widgetUid: String,
    /** Время загрузки виджета */
    val loadingTime: Long
)
