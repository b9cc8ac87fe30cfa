/*
 * Bundles catalog sections with a Long-keyed map of applications, a total count and optional title
 * and feature strings.
 */
package com.vk.superapp.api.dto.app.catalog

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.app.catalog.section.AppsCatalogSection

data class AppsCatalogSectionsResponse(
    val sections: List<AppsCatalogSection>,
    val apps: Map<Long, WebApiApplication>,
    val total: Int,
    val title: String?,
    val activeFeatures: String?,
) {
    companion object {
        /**
         * Empty value with zero total and null strings; data-class equality compares every field
         * against it.
         */
        val EMPTY = AppsCatalogSectionsResponse(
            sections = emptyList(),
            apps = emptyMap(),
            total = 0,
            title = null,
            activeFeatures = null
        )
    }
}
