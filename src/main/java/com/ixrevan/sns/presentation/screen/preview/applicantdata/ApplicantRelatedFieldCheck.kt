/*
 * Checks an applicant data entry by delegating its field and value to the view model's
 * checkApplicantRelatedField, using the applicant fixed at construction.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal class ApplicantRelatedFieldCheck(
    private val model: SNSApplicantDataDocumentViewModel,
    private val applicant: Applicant,
) : Function1<ApplicantData, Boolean> {

    override operator fun invoke(data: ApplicantData): Boolean {
        // The applicant is shared across all calls, so checking a different applicant needs a new
        // instance.
        return model.checkApplicantRelatedField(data.field, applicant, data.value)
    }

}
