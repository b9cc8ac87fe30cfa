/*
 * Maps an applicant data entry to its field's string name and gives the same result as
 * FieldNameMapper.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal object FieldNameStringMapper : Function1<ApplicantData, String> {

    override operator fun invoke(data: ApplicantData): String {
        // This cast throws ClassCastException for fields that are not ApplicantDataField.Field.
        return (data.field as ApplicantDataField.Field).name.value
    }

}
