/*
 * Holds one analytics click type string, empty by default.
 */
package com.selmetec.youla.models.presentation

data class PromoteWithLotteryData(
        val analyticClickType: String = ""
)
