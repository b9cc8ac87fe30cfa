/*
 * Holds a promocode screen's title, text, optional code and optional server error.
 */
package com.selmetec.youla.models.promocode

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.exceptions.isLimitActivation

data class PromocodeScreenData(
        val title: String,
        val description: String?,
        val promocode: String? = null,
        val error: ServerDetailException? = null
) {
    val isBanned: Boolean

    init {
        // Fixed at construction; a null error always gives false.
        isBanned = error != null && error.isLimitActivation()
    }
}
