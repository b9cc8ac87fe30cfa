/*
 * Badge count shown only when positive, with its text capped at "99" for larger counts.
 */
package com.selmetec.youla.models

// model for a counter badge
class CountersBadge(val count: Int, val badgeRes: Int, val emptyRes: Int? = null) {

    fun getBadgeText(): String =
            if (count > 99) "99" else count.toString()

    fun shouldShow(): Boolean = count > 0

}
