/*
 * Declares the contract for carousel analytics: it exposes a scroll listener, takes updated
 * carousel metadata and receives scroll deltas.
 */
package com.selmetec.youla.feed.analitycs

import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta

interface IslandCarouselAnalytics {

    val scrollListener: RecyclerView.OnScrollListener
    fun updateMeta(carouselMeta: CarouselMeta)

    fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int)
}
