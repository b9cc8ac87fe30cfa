/*
 * Base list item that carries only an integer view type. Subclasses fix that type, or take it from
 * the caller, and add their own payload. A plain instance with no argument gets TYPE_EMPTY.
 */
package com.vk.superapp.browser.internal.ui.identity.items

import com.vk.superapp.browser.R

open class IdentityAdapterItem(val type: Int = TYPE_EMPTY) {

    companion object {
        /**
         * These four types have no layout behind them, so they are small fixed constants.
         */
        const val TYPE_EMPTY = 0

        const val TYPE_SPACE = 2

        const val TYPE_APP_HEADER = 3

        const val TYPE_LIMIT_TEXT = 4

        /**
         * From here on, each view type is a layout resource ID read from R, so these are plain
         * vals rather than const.
         */
        val TYPE_DESC = R.layout.vk_identity_desc

        val TYPE_TITLE = R.layout.vk_holder_header

        val TYPE_CARD = R.layout.vk_identity_item

        val TYPE_BLUE_BUTTON = R.layout.vk_material_list_button_blue

        val TYPE_SELECTOR = R.layout.vk_identity_card_item

        val TYPE_INPUT = R.layout.vk_identity_textfield

        val TYPE_RED_BUTTON = R.layout.vk_material_list_button_red

        val TYPE_CARD_ADD = R.layout.vk_add_identity_card_item
    }

}
