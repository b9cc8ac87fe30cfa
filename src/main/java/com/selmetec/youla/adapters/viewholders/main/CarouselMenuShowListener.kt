/*
 * On each click, builds a new popup menu anchored to the clicked view and connects its choices to
 * the given item listener.
 */
package com.selmetec.youla.adapters.viewholders.main

import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem

internal class CarouselMenuShowListener(
    private val clickListener: PopupMenu.OnMenuItemClickListener
) : View.OnClickListener {

    var currentCarousel: YAdapterItem.CarouselItem? = null

    override fun onClick(v: View) {
        val menu = PopupMenu(v.context, v)
        menu.setOnMenuItemClickListener(clickListener)
        menu.inflate(R.menu.menu_carousel)
        // The more item shows only when the current carousel allows it, and it stays hidden when
        // there is no carousel.
        menu.menu.findItem(R.id.more).isVisible = currentCarousel?.canShowMore ?: false
        menu.show()
    }
}
