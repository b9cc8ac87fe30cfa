/*
 * Show event for a category ad list item that carries the item's meta; whether it has been watched
 * comes from a TimedShowDelegate created with 500L.
 */
package com.selmetec.youla.categories_ad.domain

import com.selmetec.youla.analitycs.event.TimedShowDelegate
import com.selmetec.youla.categories_ad.presentation.CategoriesAdAdapterItem
import com.selmetec.youla.models.ShowEvent

class CategoriesAdShowEvent(
    val meta: CategoriesAdAdapterItem.Meta
) : ShowEvent {

    override var isChecked: Boolean = false
    override val isBeenWatched: Boolean
        get() = timedShowDelegate.isBeenWatched
    private val timedShowDelegate = TimedShowDelegate(500L)

}
