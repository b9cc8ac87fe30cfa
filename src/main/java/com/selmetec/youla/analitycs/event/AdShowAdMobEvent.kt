/*
 * Show event for an AdMob item's meta; isChecked starts false and isBeenWatched comes from the
 * event's own TimedShowDelegate.
 */
package com.selmetec.youla.analitycs.event

import com.selmetec.youla.models.list.YAdapterItemMeta

class AdShowAdMobEvent(val meta: YAdapterItemMeta.AdMobMeta) : ShowEvent {
    override var isChecked: Boolean = false
    private val timedShowDelegate = TimedShowDelegate()
    override val isBeenWatched: Boolean
        get() = timedShowDelegate.isBeenWatched
}
