/*
 * Maps product flags to a status code; the first true flag in order wins.
 */
package com.selmetec.youla.interactor

object ProductStatusCalculator {
    // Returns the product status code
    fun calculate(
        isDeleted: Boolean,
        isBlocked: Boolean,
        isSold: Boolean,
        isMasterExists: Boolean,
        isArchived: Boolean,
        isExpiring: Boolean
    ): Int {
        // E.g. sold plus archived gives 2, master plus expiring gives 4, and no flag set gives 5.
        return when {
            isDeleted -> 0
            isBlocked -> 1
            isSold -> 2

            isArchived -> 3
            isExpiring -> 4
            isMasterExists -> 6
            else -> 5
        }
    }
}
