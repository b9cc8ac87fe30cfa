// Stand-in for the verification SDK copy's missing document (step) type.
package com.ixrevan.sns.core.data.model

import android.content.Context

@JvmInline
value class DocumentType(val value: String) {

    /** Key of the step's icon for the icon handler. */
    val iconName: String get() = "DocType/$value"

    /** The service sends the step titles; this build reaches no service, so the raw type is shown. */
    fun getTitle(context: Context): CharSequence = value

    fun isApplicantData(): Boolean = value == APPLICANT_DATA

    companion object {
        const val APPLICANT_DATA = "APPLICANT_DATA"

        fun create(value: String?): DocumentType = DocumentType(value.orEmpty())
    }
}
