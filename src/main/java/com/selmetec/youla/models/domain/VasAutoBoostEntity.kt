/*
 * Holds auto-boost state for one product; only productId is required, and every other field
 * defaults to empty, false or null.
 */
package com.selmetec.youla.models.domain

data class VasAutoBoostEntity(
    val productId: String,
    val name: String = "",
    val iconUrl: String? = null,
    val isActive: Boolean = false,
    val dateDayMonthFormatted: String = "",
    val dateFullFormatted: String = "",
    val timeFormatted: String = "",
    val nextLaunch: Long? = null
)
