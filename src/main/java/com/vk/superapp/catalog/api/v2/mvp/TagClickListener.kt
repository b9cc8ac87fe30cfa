/*
 * Removing a tag passes a SearchTag, while clicking a tag passes the catalog tag item.
 */
package com.vk.superapp.catalog.api.v2.mvp

import com.vk.superapp.api.dto.app.SearchTag
import com.vk.superapp.catalog.api.v2.adapter.CatalogItem

interface TagClickListener {
    fun onTagRemoveClicked(tag: SearchTag)

    fun onTagClicked(tagItem: CatalogItem.Section.Tag)
}
