/*
 * Shows at most one badge view for a possibly null BadgeInfo and hides all the others. The
 * priority is counter, dot, promo text, new, favorite, then messenger. A case applies only when
 * its view was passed, so a missing view lets the next case win. When nothing applies, every
 * passed view is hidden. Counters are formatted by CounterType, either capped at 99+ or shortened
 * with thousand suffixes.
 */
package com.vk.superapp.ext

import android.view.View
import android.widget.TextView
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.superapp.api.dto.menu.BadgeInfo

public fun BadgeInfo?.applyToViews(
    type: CounterType,
    counterView: TextView? = null,
    dotView: View? = null,
    badgeView: TextView? = null,
    newBadgeView: View? = null,
    favoriteBadgeView: View? = null,
    messengerBadgeView: View? = null,
) {
    val promo = this?.promo
    // A null receiver gives counter 0 and every flag false, so the else branch hides all views.
    val counter = this?.counter ?: 0
    val isNew = this?.isNew ?: false
    val hasDot = this?.hasDot ?: false
    val isFav = this?.isFavorite ?: false
    val isAvailableInMessenger = this?.isAvailableInMessenger ?: false

    when {
        counter > 0 && counterView != null -> {
            badgeView?.setGone()
            counterView.setVisible()
            // For example, 150 shows as "99+" with WITH_PLUS and as "150" with DEFAULT.
            counterView.text = if (type == CounterType.WITH_PLUS) formatCounterCapped(counter) else formatCounter(counter)
            newBadgeView?.setGone()
            dotView?.setGone()
            favoriteBadgeView?.setGone()
            messengerBadgeView?.setGone()
        }
        hasDot && dotView != null -> {
            badgeView?.setGone()
            counterView?.setGone()
            newBadgeView?.setGone()
            dotView.setVisible()
            favoriteBadgeView?.setGone()
            messengerBadgeView?.setGone()
        }
        // A promo that is null, empty or only whitespace skips this case.
        !promo.isNullOrBlank() && badgeView != null -> {
            badgeView.setVisible()
            badgeView.text = promo
            counterView?.setGone()
            newBadgeView?.setGone()
            dotView?.setGone()
            favoriteBadgeView?.setGone()
            messengerBadgeView?.setGone()
        }
        isNew && newBadgeView != null -> {
            badgeView?.setGone()
            counterView?.setGone()
            newBadgeView.setVisible()
            dotView?.setGone()
            favoriteBadgeView?.setGone()
            messengerBadgeView?.setGone()
        }
        favoriteBadgeView != null && isFav -> {
            favoriteBadgeView.setVisible()
            badgeView?.setGone()
            counterView?.setGone()
            newBadgeView?.setGone()
            dotView?.setGone()
            messengerBadgeView?.setGone()
        }
        messengerBadgeView != null && isAvailableInMessenger -> {
            messengerBadgeView.setVisible()
            badgeView?.setGone()
            counterView?.setGone()
            newBadgeView?.setGone()
            dotView?.setGone()
            favoriteBadgeView?.setGone()
        } else -> {
            badgeView?.setGone()
            counterView?.setGone()
            newBadgeView?.setGone()
            dotView?.setGone()
            favoriteBadgeView?.setGone()
            messengerBadgeView?.setGone()
        }
    }
}

private val counterSuffixes = arrayOf("", "K", "M", "G", "T", "P")

private fun formatCounter(number: Int): String {
    var quotient = number
    var divisor = 0
    // Integer division drops the remainder, so 1500 gives "1K" and 2500000 gives "2M". Counts of 0
    // or below skip the loop and print as they are.
    while (quotient >= 1000 && divisor < counterSuffixes.size - 1) {
        quotient /= 1000
        divisor++
    }
    return "$quotient${counterSuffixes[divisor]}"
}

private fun formatCounterCapped(number: Int): String {
    // Values up to 99 are shown unchanged, for example 42 gives "42".
    return if (number > 99) {
        "99+"
    } else {
        number.toString()
    }
}
