// Stand-in for the maker's view-kit padding holder (com.vk.core.view.utils.PaddingValues): four paddings in px.
package com.vk.core.view.utils

class PaddingValues(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0) {

    constructor(all: Int) : this(all, all, all, all)

    constructor(horizontal: Int = 0, vertical: Int = 0) : this(horizontal, vertical, horizontal, vertical)

    override fun equals(other: Any?): Boolean =
        other is PaddingValues && start == other.start && top == other.top && end == other.end && bottom == other.bottom

    override fun hashCode(): Int = ((start * 31 + top) * 31 + end) * 31 + bottom

    override fun toString(): String = "PaddingValues(start=$start, top=$top, end=$end, bottom=$bottom)"
}
