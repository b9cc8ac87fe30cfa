/*
 * Tests bit flags in a mutable integer mask, where an option counts only when all of its bits are
 * set.
 */
package com.vk.auth.passport

class DashboardOptionsController(
    var dashboardOptions: Int
) {
    fun hasOption(option: Int): Boolean {
        return dashboardOptions.and(option) == option
    }

}
