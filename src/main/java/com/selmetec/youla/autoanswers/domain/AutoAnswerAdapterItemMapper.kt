/*
 * Builds list rows from auto-answer values. Each item's selected event, category and weekday
 * positions are looked up in the option value lists and joined into text. The item's start and end
 * times are converted by the time format mapper, and all of these parts are joined into one
 * subtitle. The list overload maps every item with the same option values, and the single-item
 * method returns a ListAutoAnswerItem whose title is the message.
 */
package com.selmetec.youla.autoanswers.domain

import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.listscreen.adapter.ListAutoAnswerItem
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

class AutoAnswerAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val timeFormatMapper: AutoAnswerTimeFormatMapper,
) {

    fun map(list: List<AutoAnswerItemValues>, optionsValues: AutoAnswerOptionsValues): List<AdapterItem> =
        list.map { map(it, optionsValues) }

    fun map(
        item: AutoAnswerItemValues,
        optionsValues: AutoAnswerOptionsValues,
    ): AdapterItem {
        val startTime24 = timeFormatMapper.map12To24(item.startTime)
        val endTime24 = timeFormatMapper.map12To24(item.endTime)

        // joinToString uses its default ", " separator, so two events read as "A, B".
        val eventsString = item.selectedEventsPositions.mapNotNull(optionsValues.eventsValues::get).joinToString()
        // The single "all" string replaces the names when the selected count equals the number of
        // category values, for example 5 of 5; only the counts are compared.
        val categoryString =
            if (item.selectedCategoriesPositions.size == optionsValues.categoriesValues.size)
                resourceProvider.getString(R.string.create_auto_answer_category_all)
            else {
                item.selectedCategoriesPositions.mapNotNull(optionsValues.categoriesValues::get).joinToString {
                    it.title
                }
            }
        // The count is checked against weekDaysValues, but the names shown come from
        // weekDaysShortValues.
        val weekdaysString =
            if (item.selectedWeekdaysPositions.size == optionsValues.weekDaysValues.size)
                resourceProvider.getString(R.string.list_auto_answer_weekdays_all)
            else {
                item.selectedWeekdaysPositions.mapNotNull(optionsValues.weekDaysShortValues::get).joinToString()
            }

        val dotSeparator = resourceProvider.getString(com.selmetec.youla.core.R.string.dot_separator)
        // Gives a line such as "events · categories · days · 09:00 - 18:00", where the dot
        // resource sits between the parts.
        val subtitle = "$eventsString $dotSeparator $categoryString $dotSeparator $weekdaysString $dotSeparator $startTime24 - $endTime24"

        return ListAutoAnswerItem(
            id = item.id,
            title = item.message,
            subTitle = subtitle,
        )
    }
}
