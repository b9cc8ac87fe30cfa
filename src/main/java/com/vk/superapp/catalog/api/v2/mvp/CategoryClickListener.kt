/*
 * A single callback opens a category with its section track code; innerIndex defaults to null.
 */
package com.vk.superapp.catalog.api.v2.mvp

import com.vk.superapp.api.dto.app.catalog.section.AppsCategory

interface CategoryClickListener {
    fun openCategory(category: AppsCategory, sectionTrackCode: String, innerIndex: Int? = null)
}
