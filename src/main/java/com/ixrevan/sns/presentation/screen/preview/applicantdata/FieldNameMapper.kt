/*
 * Maps an applicant data entry to the string name of its field.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal object FieldNameMapper : Function1<ApplicantData, String> {

    override fun invoke(data: ApplicantData): String {
        // The field must be an ApplicantDataField.Field; any other subtype makes the cast throw
        // ClassCastException.
        return (data.field as ApplicantDataField.Field).name.value
    }
}
