/*
 * Converts an applicant data entry for a custom field into a Metavalue holding the custom field's
 * name and the entry's value.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.core.data.model.remote.Metavalue
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal object MetavalueMapper : Function1<ApplicantData, Metavalue> {

    override operator fun invoke(data: ApplicantData): Metavalue {
        // Only ApplicantDataField.CustomField entries are accepted; a standard Field makes the
        // cast throw ClassCastException.
        return Metavalue((data.field as ApplicantDataField.CustomField).name, data.value)
    }
}
