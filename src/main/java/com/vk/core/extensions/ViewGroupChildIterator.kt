/*
 * Yields a ViewGroup's children by index, reading the live child count, so adding or removing
 * children mid-walk shifts positions.
 */
package com.vk.core.extensions

import android.view.View
import android.view.ViewGroup

internal class ViewGroupChildIterator(
    private val viewGroup: ViewGroup
) : Iterator<View> {

    private var index = 0

    override fun next(): View {
        return viewGroup.getChildAt(index++)
    }

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }
}
