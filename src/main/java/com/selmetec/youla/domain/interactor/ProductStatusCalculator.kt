/*
 * Turns product flags into one Int status by checking them in a fixed priority order, where the
 * first true flag wins; 5 is returned only when no flag is set.
 */
package com.selmetec.youla.domain.interactor

object ProductStatusCalculator {
    fun calculate(
            isDeleted: Boolean,
            isBlocked: Boolean,
            isSold: Boolean,
            isMasterExists: Boolean,
            isArchived: Boolean,
            isExpiring: Boolean,
    ): Int {
        // Order settles overlaps: a product that is both sold and archived gets 2, and
        // isMasterExists gives 6 only when the five flags above it are all false.
        return when {
            isDeleted -> {
                0
            }
            isBlocked -> {
                1
            }
            isSold -> {
                2
            }
            isArchived -> {
                3
            }
            isExpiring -> {
                4
            }
            isMasterExists -> {
                6
            }
            else -> {
                5
            }
        }
    }
}
