/*
 * Builds the AutoAnswerInput that the create and update mutations send from a domain AutoAnswer,
 * copying message, categories and times as they are.
 */
package com.selmetec.youla.autoanswers.data

import com.selmetec.youla.type.AutoAnswerInput
import com.selmetec.youla.type.AutoAnswerType
import com.selmetec.youla.type.Weekday
import javax.inject.Inject

class AutoAnswerInputMapper @Inject constructor() {
    fun map(item: AutoAnswer): AutoAnswerInput {
        return AutoAnswerInput(
                message = item.message,
                categoryIds = item.categoriesIds,
                types = item.types.map { AutoAnswerType.valueOf(it.id) },
                weekdays = item.weekDays.map { Weekday.safeValueOf(it.id) },
                startTime = item.startTime,
                endTime = item.endTime
        )
    }
}
