/*
 * Turns auto-answer options into display values. Each event type becomes a localized string from
 * the resource provider, and categories are copied into value objects. Week days are split into
 * two parallel lists, one of full labels and one of short labels.
 */
package com.selmetec.youla.autoanswers.domain

import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.data.AutoAnswer
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

class AutoAnswerOptionsValuesMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    fun map(options: AutoAnswerOptions): AutoAnswerOptionsValues {
        return AutoAnswerOptionsValues(
            options.events.map {
                // The when has no else branch, so a new AutoAnswer.Type subtype will not compile
                // here until it gets a string.
                when (it) {
                    is AutoAnswer.Type.Message -> resourceProvider
                        .getString(R.string.create_auto_answer_event_message)
                    is AutoAnswer.Type.Favorites -> resourceProvider
                        .getString(R.string.create_auto_answer_event_favorites)
                }
            },
            options.categories.map {
                AutoAnswerOptionsValues.Category(it.id, it.name, it.iconUrl)
            },
            options.weekDays.map { it.text },
            options.weekDays.map { it.shortText }
        )
    }
}
