/*
 * Show event pairing a recommended-seller meta with a CarouselMeta; isChecked starts false and
 * isBeenWatched comes from a TimedShowDelegate created for each event instance.
 */
package com.selmetec.youla.analitycs.event

import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.presentation.model.CarouselMeta

class RecommendedSellerEvent(
    val carouselMeta: CarouselMeta,
    val rsMeta: YAdapterItemMeta.RecommendedSellerMeta
) : ShowEvent {
    override var isChecked: Boolean = false
    private val timedDelegate = TimedShowDelegate()
    override val isBeenWatched: Boolean
        get() = timedDelegate.isBeenWatched
}
