/*
 * Contract for a filter panel that shows, hides, slides and redraws itself from a Filter, and
 * emits its clicks as UI events.
 */
package com.selmetec.youla.filters.api.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Observable

interface BaseFiltersView {
    fun isEmpty(): Boolean
    fun show()
    fun hide()
    fun update(filter: Filter)
    fun clicks(): Observable<UIEvent>
    fun getHeight(): Int
    fun isVisibilityChanging(): Boolean
    fun onVisibilityChanged(visible: Boolean)
    fun slideDown(notify: Boolean = false)
    fun slideUp(delay: Long = 0, notify: Boolean = false)
    fun isBaloonsShowed(): Boolean
}

/**
 * Returns null when no fragment has the tag or when that fragment does not implement this
 * contract.
 */
fun FragmentManager.getBaseFilterView(tag: String): BaseFiltersView? {
    return findFragmentByTag(tag) as? BaseFiltersView
}
