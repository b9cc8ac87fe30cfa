/*
 * Keeps applicant data entries whose value has at least one character.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal object NonEmptyValueFilter : Function1<ApplicantData, Boolean> {

    override operator fun invoke(data: ApplicantData): Boolean {
        // Whitespace-only values count as non-empty and pass.
        return data.value.isNotEmpty()
    }
}
