/*
 * Turns GraphQL auto-answer fragments into domain AutoAnswer objects and hands weekdays and event
 * types to the two injected mappers; the list overload unwraps each query item's fragment and
 * keeps the server count beside it.
 */
package com.selmetec.youla.autoanswers.data

import com.selmetec.youla.AutoAnswersQuery
import com.selmetec.youla.fragment.AutoAnswer as AutoAnswerFrag
import javax.inject.Inject

class AutoAnswerMapper @Inject constructor(private val weekDayMapper: AutoAnswerWeekDayMapper,
                                                    private val eventMapper: AutoAnswerEventMapper) {

    fun map(items: List<AutoAnswersQuery.Item>, count: Int): ListAutoAnswers {
        // The count passes through unchanged and is not derived from items.size.
        return ListAutoAnswers(items.map { map(it.autoAnswer) }, count)
    }

    fun map(data: AutoAnswerFrag): AutoAnswer {
        return AutoAnswer(
                id = data.id,
                message = data.message,
                categoriesIds = data.categoryIds,
                weekDays = weekDayMapper.map(data.weekdays),
                startTime = data.startTime,
                endTime = data.endTime,
                types = eventMapper.map(data.types))
    }
}
