/*
 * Models an app catalog section that shows a horizontal list of app items, and passes the fixed
 * type string "apps_horizontal_list" to its superclass.
 */
package com.vk.superapp.api.dto.app.catalog.section

import com.vk.superapp.api.dto.app.catalog.SectionAppItem
import com.vk.superapp.api.dto.app.catalog.SectionHeader
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class AppsHorizontalListSection(
    override val id: Int,
    override val trackCode: String,
    override val header: SectionHeader?,
    val apps: List<SectionAppItem>,
    override val sectionId: String?
) : AppsCatalogSection("apps_horizontal_list", id, trackCode, header, null)
