/*
 * Holds display texts for options, looked up by the same positions as the selection sets; weekdays
 * come in full and short forms.
 */
package com.selmetec.youla.autoanswers.domain

class AutoAnswerOptionsValues(
    val eventsValues: List<String> = emptyList(),
    val categoriesValues: List<Category> = emptyList(),
    val weekDaysValues: List<String> = emptyList(),
    val weekDaysShortValues: List<String> = emptyList(),
) {
    class Category(
        val id: Int,
        val title: String,
        val iconUrl: String? = null,
    )
}
