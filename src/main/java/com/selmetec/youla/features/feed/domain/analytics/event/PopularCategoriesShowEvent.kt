/*
 * Show event with no payload for popular categories; watched state comes from a TimedShowDelegate,
 * and isChecked starts false.
 */
package com.selmetec.youla.features.feed.domain.analytics.event

import com.selmetec.youla.analitycs.api.utils.TimedShowDelegate
import com.selmetec.youla.presentation.events.ShowEvent

class PopularCategoriesShowEvent : ShowEvent {
    private val timedShowDelegate: TimedShowDelegate = TimedShowDelegate()

    override val isBeenWatched: Boolean get() = timedShowDelegate.isBeenWatched

    override var isChecked: Boolean = false
}
