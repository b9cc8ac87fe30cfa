/*
 * One sort option: title string resource, direction flag and integer key selector.
 */
package ru.albenix.amru.ui.adapter.priceStat

import ru.albenix.amru.model.PriceStatItem

class SortingItem(val titleId: Int, val asc: Boolean, val selector: (PriceStatItem) -> Int)
