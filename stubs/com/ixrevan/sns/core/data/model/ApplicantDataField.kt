// Stand-in for the verification SDK copy's missing applicant-data field: a standard field by its name, or a custom field.
package com.ixrevan.sns.core.data.model

sealed class ApplicantDataField {
    /** A standard field; its name's value is the key the service knows it by. */
    data class Field(
        val name: FieldName,
        private val addressRelated: Boolean = false,
    ) : ApplicantDataField() {
        fun isAddressRelated(): Boolean = addressRelated
    }

    data class CustomField(val name: String) : ApplicantDataField()

    data class FieldName(val value: String)
}
