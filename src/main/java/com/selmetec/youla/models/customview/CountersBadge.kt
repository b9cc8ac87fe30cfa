/*
 * Pairs a count with string resources; it shows only when count exceeds zero, with its text coming
 * from BadgeUtils.
 */
package com.selmetec.youla.models.customview

import androidx.annotation.StringRes

import com.selmetec.youla.utils.BadgeUtils

class CountersBadge(val count: Int, @StringRes val badgeRes: Int, @StringRes val emptyRes: Int? = null) {
	val badgeText: String get() = BadgeUtils.getBadgeText(count)

	fun shouldShow() = count > 0
}
