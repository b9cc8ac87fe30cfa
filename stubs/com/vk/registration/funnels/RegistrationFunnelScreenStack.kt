// Stand-in for the maker's sign-up funnel SDK screen history (com.vk.registration.funnels.RegistrationFunnelScreenStack):
// the registration screens passed through, newest last; screens marked skippable are passed over when going back.
package com.vk.registration.funnels

import android.os.Parcelable
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import kotlinx.parcelize.Parcelize

@Parcelize
internal class RegistrationFunnelScreenStack(
    private val screens: ArrayList<EventScreen> = ArrayList(),
    private val skippable: HashSet<EventScreen> = HashSet()
) : Parcelable {

    val current: EventScreen?
        get() = screens.lastOrNull()

    /** The nearest earlier screen that is not skippable. */
    val previous: EventScreen?
        get() = screens.dropLast(1).lastOrNull { it !in skippable }

    /** Going to a screen already in the history returns to it; a new screen is pushed. */
    fun updateCurrent(current: EventScreen?, skipWhenReturningBack: Boolean = false) {
        current ?: return
        val index = screens.lastIndexOf(current)
        if (index >= 0) {
            truncateAfter(index)
        } else {
            screens.add(current)
        }
        if (skipWhenReturningBack) skippable.add(current)
    }

    fun markScreenSkippable(screen: EventScreen?) {
        screen?.let { skippable.add(it) }
    }

    fun popCurrent() {
        if (screens.isNotEmpty()) screens.removeAt(screens.lastIndex)
    }

    /** Returns to [screen] when it is in the history, else puts it in place of the newest one. */
    fun resetToOrReplaceLast(screen: EventScreen) {
        val index = screens.lastIndexOf(screen)
        if (index >= 0) {
            truncateAfter(index)
        } else {
            popCurrent()
            screens.add(screen)
        }
    }

    fun reset() {
        screens.clear()
        skippable.clear()
    }

    private fun truncateAfter(index: Int) {
        while (screens.size > index + 1) screens.removeAt(screens.lastIndex)
    }
}
