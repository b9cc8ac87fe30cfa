package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebApiApplication

/**
 * Результат поиска миниаппов
 *
 * @property apps список миниаппов
 * @property tags список тегов
 * @property total количество миниаппов
 */
data class AppsSearchResponse(
    val apps: List<WebApiApplication>,
    val tags: List<SearchTag>,
    val total: Int
)
