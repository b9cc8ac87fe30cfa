/*
 * Converts server auto-answer event types into domain AutoAnswer.Type values, using each item's
 * raw string as the id.
 */
package com.selmetec.youla.autoanswers.data

import com.selmetec.youla.type.AutoAnswerType
import javax.inject.Inject

class AutoAnswerEventMapper @Inject constructor() {

    fun map(items: List<AutoAnswerType>): List<AutoAnswer.Type> {
        // Any value other than FAVORITE or MESSAGE becomes null and mapNotNull drops it, so the
        // output can be shorter than the input.
        return items.mapNotNull { item ->
            when (item) {
                AutoAnswerType.FAVORITE -> AutoAnswer.Type.Favorites(item.rawValue)
                AutoAnswerType.MESSAGE -> AutoAnswer.Type.Message(item.rawValue)
                else -> null
            }
        }
    }

}
