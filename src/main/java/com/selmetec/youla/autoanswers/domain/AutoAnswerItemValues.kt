/*
 * Holds one auto-answer as a message, two times and sets of selected positions in the option
 * lists. Parcelize generates its Parcelable implementation.
 */
package com.selmetec.youla.autoanswers.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoAnswerItemValues(
    val id: String,
    val message: String,

    val selectedCategoriesPositions: Set<Int>,
    val selectedEventsPositions: Set<Int>,
    val selectedWeekdaysPositions: Set<Int>,

    val startTime: String,
    val endTime: String,
) : Parcelable
