/*
 * load fills views from a Questionnaire; update returns a Questionnaire holding the views' current
 * values.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire

internal interface Updatable {
    fun load(questionnaire: Questionnaire)
    fun update(questionnaire: Questionnaire): Questionnaire
}
