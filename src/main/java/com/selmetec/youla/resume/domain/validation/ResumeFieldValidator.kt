package com.selmetec.youla.resume.domain.validation

import android.util.Patterns
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.domain.model.RESUME_CLICKABLE_FIELD_BIRTH_DATE
import com.selmetec.youla.resume.domain.model.RESUME_CLICKABLE_FIELD_LOCATION
import com.selmetec.youla.resume.domain.model.RESUME_CLICKABLE_FIELD_NATIONALITY
import com.selmetec.youla.resume.domain.model.RESUME_CLICKABLE_FIELD_PHONE
import com.selmetec.youla.resume.domain.model.RESUME_EDIT_FIELD_EMAIL
import com.selmetec.youla.resume.domain.model.RESUME_EDIT_FIELD_FIRST_NAME
import com.selmetec.youla.resume.domain.model.RESUME_EDIT_FIELD_LAST_NAME
import com.selmetec.youla.resume.domain.model.Resume
import javax.inject.Inject

/**
 * Checks the resume form. Names, phone, birth date, nationality and location are required; a name
 * holds letters, spaces, apostrophes and hyphens only; the e-mail may be empty, but a filled one
 * must look like an address. Errors are the texts shown under the fields, keyed by field.
 */
class ResumeFieldValidator @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * The error of one field for the value entered, or null when it is valid. Fields without
     * rules are always valid.
     */
    fun validate(key: String, value: Any?): String? {
        val text = (value as? String)?.trim()
        return when (key) {
            RESUME_EDIT_FIELD_FIRST_NAME -> validateName(text, R.string.resume_invalid_first_name)
            RESUME_EDIT_FIELD_LAST_NAME -> validateName(text, R.string.resume_invalid_last_name)
            RESUME_EDIT_FIELD_EMAIL -> when {
                text.isNullOrEmpty() -> null
                !Patterns.EMAIL_ADDRESS.matcher(text).matches() -> resourceProvider.getString(R.string.resume_invalid_email)
                else -> null
            }
            RESUME_CLICKABLE_FIELD_PHONE -> if (text.isNullOrEmpty()) required() else null
            RESUME_CLICKABLE_FIELD_BIRTH_DATE,
            RESUME_CLICKABLE_FIELD_NATIONALITY,
            RESUME_CLICKABLE_FIELD_LOCATION -> if (value == null) required() else null
            else -> null
        }
    }

    /**
     * The errors of every field of the resume; empty when it can be sent.
     */
    fun validateAll(resume: Resume): Map<String, String> = listOf(
        RESUME_EDIT_FIELD_FIRST_NAME to resume.firstName,
        RESUME_EDIT_FIELD_LAST_NAME to resume.lastName,
        RESUME_CLICKABLE_FIELD_NATIONALITY to resume.nationality,
        RESUME_CLICKABLE_FIELD_BIRTH_DATE to resume.birthDate,
        RESUME_CLICKABLE_FIELD_PHONE to resume.phone,
        RESUME_EDIT_FIELD_EMAIL to resume.email,
        RESUME_CLICKABLE_FIELD_LOCATION to resume.location
    ).mapNotNull { (key, value) -> validate(key, value)?.let { key to it } }
        .toMap()

    private fun validateName(text: String?, invalidRes: Int): String? = when {
        text.isNullOrEmpty() -> required()
        !NAME_REGEX.matches(text) -> resourceProvider.getString(invalidRes)
        else -> null
    }

    private fun required(): String = resourceProvider.getString(R.string.resume_required_field)

    private companion object {
        val NAME_REGEX = Regex("^[\\p{L}][\\p{L} '\\-]*$")
    }
}
