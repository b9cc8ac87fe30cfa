// Stand-in for the maker's UI kit contract com.vk.core.view.components.tabs.IntersectableView: a tab's custom view that is told which
// horizontal part of it the selection indicator covers.
package com.vk.core.view.components.tabs

interface IntersectableView {
    /** The covered range, in the view's own x coordinates; (0, 0) means not covered. */
    fun setIntersection(start: Int, end: Int)
}
