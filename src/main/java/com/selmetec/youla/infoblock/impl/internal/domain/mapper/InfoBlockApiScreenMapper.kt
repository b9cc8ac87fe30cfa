/*
 * Converts an InfoBlockScreen into the screen name sent to the API. There are two conversions: one
 * for info blocks and one for the soft migration banner.
 */
package com.selmetec.youla.infoblock.impl.internal.domain.mapper

import com.selmetec.youla.infoblock.api.InfoBlockScreen

internal fun InfoBlockScreen.toApiInfoBlockScreen(): String = when (this) {
    InfoBlockScreen.HOME_BOTTOM_SHEET -> "home"
    InfoBlockScreen.TARIFF -> "plan_view"
    InfoBlockScreen.PRODUCT_CREATE -> "product_create"
}

/**
 * Only HOME_BOTTOM_SHEET and TARIFF have a soft-migration name. PRODUCT_CREATE throws
 * IllegalArgumentException, so callers must filter that screen out first.
 */
internal fun InfoBlockScreen.toApiSoftMigrationScreen(): String = when (this) {
    InfoBlockScreen.HOME_BOTTOM_SHEET -> "bottom_sheet"
    InfoBlockScreen.TARIFF -> "tariff_screen"
    else -> throw IllegalArgumentException("Illegal InfoBlockScreen $this")
}
