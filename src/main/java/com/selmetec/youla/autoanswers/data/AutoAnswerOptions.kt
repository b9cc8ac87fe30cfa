/*
 * Holds the message length limit and the weekday, event and category choices.
 */
package com.selmetec.youla.autoanswers.data

internal class AutoAnswerOptions(
        val messageMaxLength: Int,
        val weekDays: List<String>,
        val events: List<AutoAnswer.Type>,
        val categories: List<String>
)
