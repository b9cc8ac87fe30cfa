/*
 * Sets the options' year list from the item info's keyList, falling back to
 * getAllYearCarProduction() when keyList is empty.
 */
package ru.albenix.amru.ui.fragments

import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.model.infotypes.ItemInfoTypes
import ru.albenix.amru.utils.getAllYearCarProduction
class YearListFromItemInfo(private val advertOptions: AdvertOptions)
    : (ItemInfoTypes) -> Unit {

    override fun invoke(it: ItemInfoTypes) {
        val yearsList = if (it.keyList.isEmpty()) getAllYearCarProduction() else it.keyList
        advertOptions.yearsList = yearsList
        // A single-entry list such as [2015] selects that year; otherwise year keeps its previous
        // value.
        if (yearsList.size == 1) {
            advertOptions.year = yearsList[0]
        }
    }
}
