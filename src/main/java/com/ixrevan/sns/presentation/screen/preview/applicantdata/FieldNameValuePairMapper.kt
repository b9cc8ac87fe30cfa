/*
 * Builds a pair of the field's string name and the view model's formatted version of the entry's
 * value.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal class FieldNameValuePairMapper(
    private val model: SNSApplicantDataDocumentViewModel,
) : Function1<ApplicantData, Pair<String, String>> {

    override operator fun invoke(data: ApplicantData): Pair<String, String> {
        // The field is cast twice, so it must be an ApplicantDataField.Field. When
        // formatFieldValue returns null, orEmpty turns it into "" rather than dropping the pair.
        return (data.field as ApplicantDataField.Field).name.value to
            model.formatFieldValue(data.field as ApplicantDataField.Field, data.value).orEmpty()
    }

}
