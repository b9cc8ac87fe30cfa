/*
 * These are one-off commands for the fast filters view. They slide the block in or out, optionally
 * with a notification. They can also update its list by applying a DiffUtil result, doing a full
 * refresh, or reporting an insertion or removal at a position.
 */
package com.selmetec.youla.filters.presentation.model

import androidx.recyclerview.widget.DiffUtil

sealed class FastFiltersViewEffect {
    // Показать блок, возможно с нотификацией
    class SlideUp protected constructor() : FastFiltersViewEffect() {
         var notify: Boolean = false
             private set
         var duration: Long = 0
            private set
    }
    // Скрыть блок и возможно отправить нотификацию
    class SlideDown(val notify: Boolean): FastFiltersViewEffect()

    // Применение диффа
    class ApplyDiff(val diff: DiffUtil.DiffResult) : FastFiltersViewEffect()

    /**
     * This asks for a full list refresh instead of a diff.
     */
    class NotifyDatasetChanged: FastFiltersViewEffect()

    class NotifyInserted protected constructor() : FastFiltersViewEffect() {
        var pos: Int = 0
            private set
    }

    /**
     * pos is the adapter position of the removed item.
     */
    class NotifyRemoved(val pos: Int) : FastFiltersViewEffect()
}
