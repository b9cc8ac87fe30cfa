/*
 * A single callback opens an app item, and innerIndex defaults to null.
 */
package com.vk.superapp.catalog.api.v2.mvp

import com.vk.superapp.api.dto.app.catalog.SectionAppItem

interface AppClickListener {
    fun openApp(appItem: SectionAppItem, sectionTrackCode: String, innerIndex: Int? = null)
}
