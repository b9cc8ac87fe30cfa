/*
 * Wraps an ad item's meta as a show event. Its watched state is read from a TimedShowDelegate,
 * while isChecked is a plain mutable flag that starts false.
 */
package com.selmetec.youla.categories.impl.internal.analytics

import com.selmetec.youla.analitycs.api.utils.TimedShowDelegate
import com.selmetec.youla.categories.impl.internal.presentation.adapter.ad.CategoriesAdAdapterItem
import com.selmetec.youla.presentation.events.ShowEvent

class CategoriesAdShowEvent(val meta: CategoriesAdAdapterItem.Meta) : ShowEvent {
    override var isChecked: Boolean = false
    private val showDelegate = TimedShowDelegate(500)

    override val isBeenWatched: Boolean
        get() = showDelegate.isBeenWatched
}
