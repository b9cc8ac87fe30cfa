package ru.albenix.amru.ui.fragments.filtering

import java.io.Serializable

import ru.albenix.amru.R

/**
 * Layout of each row of the regions screen: the search text, the two fixed rows, and a region.
 */
internal object TypeSelector : (Serializable, Int) -> Int {
    override fun invoke(item: Serializable, position: Int): Int = when (item) {
        is String -> R.layout.item_search
        RegionsChoiceFragment.FixedItems.MY_LOCATION -> R.layout.item_my_location
        RegionsChoiceFragment.FixedItems.POPULAR_SECTION -> R.layout.item_section_popular
        else -> R.layout.amru_item_value_mutli_choice
    }
}
