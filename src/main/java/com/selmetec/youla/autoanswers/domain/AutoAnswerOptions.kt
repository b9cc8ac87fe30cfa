/*
 * Holds the weekdays, event types and categories whose list indices serve as selection positions,
 * plus a message length limit defaulting to 1000.
 */
package com.selmetec.youla.autoanswers.domain

import com.selmetec.youla.autoanswers.data.AutoAnswer
import com.selmetec.youla.autoanswers.data.AutoAnswerCategory

class AutoAnswerOptions(
    val messageMaxLength: Int = 1000,
    val weekDays: List<AutoAnswer.WeekDay> = emptyList(),
    val events: List<AutoAnswer.Type> = emptyList(),
    val categories: List<AutoAnswerCategory> = emptyList(),
)
