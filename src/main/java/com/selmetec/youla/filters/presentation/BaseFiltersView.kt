/*
 * Contract for a filters panel: its height, visibility and balloon state, a stream of click
 * events, filter updates, and slide up or down with optional delay and notify flags.
 */
package com.selmetec.youla.filters.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filters.domain.model.Filter
import io.reactivex.Observable

interface BaseFiltersView {

    val height: Int

    val isVisibilityChanging: Boolean

    val isBaloonsShowed: Boolean

    fun clicks(): Observable<UIEvent>

    fun onVisibilityChanged(visible: Boolean)

    fun update(filter: Filter)

    fun slideUp(delay: Long = 0, notify: Boolean = false)

    fun slideDown(notify: Boolean = false)
}
