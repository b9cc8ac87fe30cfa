/*
 * Show event for a category ad item that carries its meta. Whether it counts as watched comes from
 * a timed delegate created with a threshold of 500.
 */
package com.selmetec.youla.categories.domain

import com.selmetec.youla.analitycs.event.TimedShowDelegate
import com.selmetec.youla.categories.presentation.model.CategoriesAdAdapterItem
import com.selmetec.youla.models.ShowEvent

class CategoriesAdShowEvent(
    val meta: CategoriesAdAdapterItem.Meta
) : ShowEvent {
    private val timedDelegate: TimedShowDelegate = TimedShowDelegate(500)

    override var isChecked: Boolean = false

    override val isBeenWatched: Boolean get() =
        timedDelegate.isBeenWatched
}
