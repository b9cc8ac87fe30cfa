/*
 * Declares initSection, which takes a Questionnaire and returns a Questionnaire for the caller.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire

internal interface Section {
    fun initSection(questionnaire: Questionnaire) : Questionnaire
}
