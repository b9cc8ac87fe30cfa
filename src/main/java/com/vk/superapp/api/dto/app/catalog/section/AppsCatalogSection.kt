/*
 * Base type for catalog sections: each subclass passes a fixed type string and its shared fields
 * to this constructor, and the companion keeps the known strings.
 */
package com.vk.superapp.api.dto.app.catalog.section

import android.os.Parcelable

import com.vk.superapp.api.dto.app.catalog.SectionHeader
import com.vk.superapp.api.dto.app.catalog.footer.SectionFooter

abstract class AppsCatalogSection(
    val type: String,
    open val id: Int,
    open val trackCode: String,
    open val header: SectionHeader?,
    open val footer: SectionFooter?
) : Parcelable {
    /**
     * Not a constructor parameter, so it is null unless a subclass overrides it.
     */
    open val sectionId: String? = null

    /**
     * AppCardsSection passes APP_CARDS_TYPE as its type; the last two constants are separate from
     * the type strings.
     */
    companion object {
        const val APP_CARDS_TYPE = "app_cards_horizontal_list"
        const val APP_CARD_TYPE = "app_card"
        const val HORIZONTAL_LIST = "apps_horizontal_list"
        const val HORIZONTAL_CELL_LIST = "apps_horizontal_cell_list"
        const val PAGINATED_TYPE = "apps_paginated"
        const val CATEGORIES = "categories_vertical_list"

        const val SECTION_ID_MESSENGER_APPS_WITH_ACTION = "messenger_apps_with_action"
        const val SECTION_ID_WITH_UPDATES = "with_updates"
    }
}
