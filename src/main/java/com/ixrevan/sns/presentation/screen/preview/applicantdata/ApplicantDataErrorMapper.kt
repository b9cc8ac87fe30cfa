/*
 * Turns an applicant data entry into an ApplicantDataError when the view model reports an error
 * for the entry's field and value, and into null otherwise.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantDataError

internal class ApplicantDataErrorMapper(
    private val model: SNSApplicantDataDocumentViewModel,
) : Function1<ApplicantData, ApplicantDataError?> {

    override operator fun invoke(data: ApplicantData): ApplicantDataError? {
        // A null from getFieldError means the entry is valid. A non-null message is paired with
        // the entry's original field.
        return model.getFieldError(data.field, data.value)?.let {
            ApplicantDataError(data.field, it)
        }
    }

}
