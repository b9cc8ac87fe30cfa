/*
 * Turns the carousel popup menu's choices into events: hide sends a carousel-hide event, and more
 * sends a carousel action marked as coming from the menu. Both use the carousel held in
 * currentCarousel, and nothing is sent while it is null.
 */
package com.selmetec.youla.adapters.viewholders.main

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.analytics.SourceScreen

import org.reactivestreams.Processor

internal class CarouselMenuItemClickListener(
    private val processor: Processor<UIEvent, UIEvent>
) : PopupMenu.OnMenuItemClickListener {

    var currentCarousel: YAdapterItem.CarouselItem? = null

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.hide) {
            currentCarousel?.let { processor.onNext(YUIEvent.Click.CarouselHide(it.carouselMeta)) }
        }

        if (item.itemId == R.id.more) {
            currentCarousel?.let { processor.onNext(YUIEvent.Click.CarouselAction(it.carouselMeta, SourceScreen.MENU)) }
        }

        // Returning false leaves the click unconsumed under the PopupMenu contract.
        return false
    }
}
