/*
 * Keeps an applicant data entry only when its value is non-empty and its field is address related.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData

internal object AddressFieldFilter : Function1<ApplicantData, Boolean> {

    override operator fun invoke(data: ApplicantData): Boolean {
        // An empty value short-circuits to false before the cast, so only non-empty entries must
        // carry an ApplicantDataField.Field.
        return data.value.isNotEmpty() && (data.field as ApplicantDataField.Field).isAddressRelated()
    }
}
