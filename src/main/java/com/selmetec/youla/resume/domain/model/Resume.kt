/*
 * Holds a resume profile as an immutable parcelable value and produces updated copies from a
 * string field key, matched against the constants in ResumeContract. The nested Nationality and
 * CandidateStatus types are also parcelable, so a whole Resume can be parcelled.
 */
package com.selmetec.youla.resume.domain.model

import android.os.Parcelable
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class Resume(
    val image: FeatureImage?,
    val firstName: String?,
    val lastName: String?,
    val nationality: Nationality?,
    val birthDate: Long?,
    val phone: String?,
    val email: String?,
    val candidateStatus: CandidateStatus = CandidateStatus.ACTIVE,
    val location: ExtendedLocation?,
) : Parcelable {

    companion object {
        /**
         * Returns a copy with only the field named by key replaced by value; the value must have
         * that field's type or the cast throws, and an unknown key returns this instance
         * unchanged. For example, key "email" with "x" yields copy(email = "x").
         */
        fun Resume.updateResumeByFieldKey(
            key: String,
            value: Any?,
        ) = when (key) {
            RESUME_EDIT_FIELD_FIRST_NAME -> copy(firstName = value as String?)
            RESUME_EDIT_FIELD_LAST_NAME -> copy(lastName = value as String?)
            RESUME_CLICKABLE_FIELD_NATIONALITY -> copy(
                nationality = value as Nationality?
            )
            RESUME_CLICKABLE_FIELD_BIRTH_DATE -> copy(birthDate = value as Long?)
            RESUME_CLICKABLE_FIELD_PHONE -> copy(
                phone = value as String?
            )
            RESUME_EDIT_FIELD_EMAIL -> copy(email = value as String?)
            // Unlike the other casts, this one is non-null, so passing null throws instead of
            // clearing the status.
            RESUME_CLICKABLE_FIELD_CANDIDATE_STATUS -> copy(
                candidateStatus = value as CandidateStatus
            )
            RESUME_CLICKABLE_FIELD_LOCATION -> copy(
                location = value as ExtendedLocation?
            )
            else -> this
        }
    }

    @Parcelize
    data class Nationality(
        val key: Int,
        val name: String,
        val order: Int? = null
    ) : Parcelable

    @Parcelize
    enum class CandidateStatus : Parcelable {
        ACTIVE, OPEN, INACTIVE
    }
}
