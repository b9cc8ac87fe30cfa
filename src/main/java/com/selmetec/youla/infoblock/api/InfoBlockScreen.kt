/*
 * Screens that an info block can be requested for and reported from.
 */
package com.selmetec.youla.infoblock.api

enum class InfoBlockScreen {
    HOME_BOTTOM_SHEET,
    TARIFF,
    PRODUCT_CREATE
}
