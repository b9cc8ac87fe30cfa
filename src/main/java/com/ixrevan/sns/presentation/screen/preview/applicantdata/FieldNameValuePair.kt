/*
 * Builds a pair of the field's string name and the entry's raw, unformatted value.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal object FieldNameValuePair : Function1<ApplicantData, Pair<String, String>> {

    override operator fun invoke(data: ApplicantData): Pair<String, String> {
        // For example, a field named "city" with value "Paris" gives ("city", "Paris"). Only Field
        // entries are accepted by the cast.
        return (data.field as ApplicantDataField.Field).name.value to data.value
    }

}
