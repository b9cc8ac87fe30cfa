// Stand-in for the verification SDK copy's missing applicant-data screen model: the field checks its mappers call. This build reaches no verification service and holds no applicant data, so no field has an error, every check passes and values stay as entered.
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.ApplicantDataField

internal class SNSApplicantDataDocumentViewModel : ViewModel() {

    /** One entered value of a field. */
    data class ApplicantData(val field: ApplicantDataField, val value: String)

    /** An entered value's error, paired with its field. */
    data class ApplicantDataError(val field: ApplicantDataField, val error: CharSequence)

    fun getFieldError(field: ApplicantDataField, value: String): CharSequence? = null

    fun checkApplicantField(field: ApplicantDataField, applicant: Applicant, value: String): Boolean = true

    fun checkApplicantRelatedField(field: ApplicantDataField, applicant: Applicant, value: String): Boolean = true

    fun formatFieldValue(field: ApplicantDataField.Field, value: String): String? = value
}
