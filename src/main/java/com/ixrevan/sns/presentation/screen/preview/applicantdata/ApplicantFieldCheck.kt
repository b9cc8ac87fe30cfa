/*
 * Checks an applicant data entry by asking the view model's checkApplicantField about the entry's
 * field and value against one applicant.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal class ApplicantFieldCheck(
    private val model: SNSApplicantDataDocumentViewModel,
    private val applicant: Applicant,
) : Function1<ApplicantData, Boolean> {

    override operator fun invoke(data: ApplicantData): Boolean {
        // Every entry checked by this instance is compared with the applicant passed at
        // construction.
        return model.checkApplicantField(data.field, applicant, data.value)
    }
}
