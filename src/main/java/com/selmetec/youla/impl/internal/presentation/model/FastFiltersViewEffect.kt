/*
 * Defines one-shot view effects for the fast filters list: adapter notifications by position,
 * slide animations with a notify flag, and toggling the action filter.
 */
package com.selmetec.youla.impl.internal.presentation.model

sealed class FastFiltersViewEffect {

    class NotifyDatasetChanged : FastFiltersViewEffect()

    class NotifyInserted(val pos: Int) : FastFiltersViewEffect()

    class NotifyRemoved(val pos: Int) : FastFiltersViewEffect()

    class SlideDown(val notify: Boolean) : FastFiltersViewEffect()

    /**
     * Only SlideUp takes a duration; SlideDown has none.
     */
    class SlideUp(val duration: Long, val notify: Boolean) : FastFiltersViewEffect()

    class ShowActionFilter(val isShown: Boolean) : FastFiltersViewEffect()

}
