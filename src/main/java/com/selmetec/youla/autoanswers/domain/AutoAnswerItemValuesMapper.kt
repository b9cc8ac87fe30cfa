/*
 * Converts auto-answers into AutoAnswerItemValues by turning their category ids, weekdays and
 * event types into positions in the given options' lists. The list overload applies the
 * single-item mapping to each answer with the same options.
 */
package com.selmetec.youla.autoanswers.domain

import com.selmetec.youla.autoanswers.data.AutoAnswer
import com.selmetec.youla.autoanswers.data.AutoAnswerCategory
import javax.inject.Inject

class AutoAnswerItemValuesMapper @Inject constructor() {

    fun map(
        options: AutoAnswerOptions,
        list: List<AutoAnswer>,
    ): List<AutoAnswerItemValues> = list.map { map(options, it) }

    fun map(
        options: AutoAnswerOptions,
        autoAnswer: AutoAnswer,
    ): AutoAnswerItemValues {

        // Keeps categories in option order whose id the answer lists; indexOf then returns each
        // kept category's first position by equality.
        val selectedCategoriesPositions: Set<Int> =
            options.categories
                .filter { autoAnswer.categoriesIds.contains(it.id) }
                .map { options.categories.indexOf(it) }
                .toSet()

        // indexOf gives -1 for a weekday absent from options, so -1 can enter the set; toSet also
        // merges duplicates.
        val selectedWeekdaysPositions: Set<Int> =
            autoAnswer.weekDays.map { options.weekDays.indexOf(it) }.toSet()

        val selectedEventsPositions: Set<Int> =
            autoAnswer.types.map { options.events.indexOf(it) }.toSet()

        return AutoAnswerItemValues(
            id = autoAnswer.id,
            message = autoAnswer.message,
            selectedCategoriesPositions = selectedCategoriesPositions,
            selectedEventsPositions = selectedEventsPositions,
            selectedWeekdaysPositions = selectedWeekdaysPositions,
            startTime = autoAnswer.startTime,
            endTime = autoAnswer.endTime
        )
    }
}
