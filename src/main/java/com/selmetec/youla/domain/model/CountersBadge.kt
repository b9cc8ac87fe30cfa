/*
 * Hides the badge when count ≤ 0 and shows 150 as "99".
 */
package com.selmetec.youla.domain.model

class CountersBadge(val count: Int) {

    fun shouldShow(): Boolean = count > 0

    val badgeText: String
        get() = if (count > 99) "99" else count.toString()
}
