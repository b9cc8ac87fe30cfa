/*
 * Domain model of an auto-answer rule: its message, the week days and category ids it applies to,
 * start and end times kept as strings, and the types it covers, each type carrying its own id.
 */
package com.selmetec.youla.autoanswers.data

data class AutoAnswer (
    val id: String,
    val message: String,
    val weekDays: List<WeekDay>,
    val categoriesIds: List<Int>,
    val startTime: String,
    val endTime: String,
    val types: List<Type>
) {
    data class WeekDay(
        val id: String,
        val text: String,
        val shortText: String
    )

    sealed class Type(
        open val id: String
    ) {
        data class Favorites(
            override val id: String
        ) : Type(id)

        data class Message(
            override val id: String
        ) : Type(id)
    }
}
