/*
 * Holds the recipient's name and phone fields, a fixed address and an optional draft address, and
 * edits them by field key. The extension functions all wrap the Builder. The Builder starts from
 * an existing RecipientInfo, routes each key to the matching person or draft-address Field,
 * replaces that Field through a transform, and then build returns a new instance. The source
 * instance is left unchanged, and an unmatched key throws IllegalArgumentException.
 */
package com.selmetec.youla.delivery.impl.internal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipientInfo(
    val firstName: Field,
    val lastName: Field,
    val middleName: Field,
    val phone: Field,
    val address: RecipientAddress,
    val addressDraft: RecipientAddress?
) : Parcelable {

    /**
     * Collects edits against the origin snapshot. Each setter returns this same Builder so calls
     * chain, and nothing is produced until build.
     */
    class Builder(
        private val origin: RecipientInfo
    ) {

        private var firstName = origin.firstName
        private var lastName = origin.lastName
        private var middleName = origin.middleName
        private var phone = origin.phone
        private var addressDraft = origin.addressDraft

        /**
         * The address always comes from origin because no setter touches it. Only the person
         * fields and the draft carry edits.
         */
        fun build(): RecipientInfo {
            return RecipientInfo(
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                phone = phone,
                address = origin.address,
                addressDraft = addressDraft
            )
        }

        fun modifyField(key: String, block: (Field) -> Field): Builder {
            return updateField(key, block)
        }

        fun setError(key: String, error: Boolean): Builder {
            return updateField(key) { field ->
                applyError(error, field)
            }
        }

        fun setValue(key: String, value: String): Builder {
            return updateField(key) { field ->
                applyValue(value, field)
            }
        }

        private fun applyValue(value: String, field: Field): Field {
            return field.copy(value = value)
        }

        private fun applyError(error: Boolean, field: Field): Field {
            return field.copy(error = error)
        }

        // Finds the field by its key among the person fields and the draft address fields.
        private fun updateField(key: String, block: (Field) -> Field): Builder {
            // Branches are tried in order, so if two fields share a key, only the first is
            // updated. With a null draft, the draft branches evaluate to null, which never equals
            // a String key, so draft keys fall through to the exception.
            when (key) {
                firstName.key -> this.firstName = block(firstName)
                lastName.key -> this.lastName = block(lastName)
                middleName.key -> this.middleName = block(middleName)
                phone.key -> this.phone = block(phone)
                addressDraft?.building?.key -> this.addressDraft = addressDraft?.run {
                    copy(building = block(building))
                }
                addressDraft?.room?.key -> this.addressDraft = addressDraft?.run {
                    copy(room = block(room))
                }
                addressDraft?.zipCode?.key -> this.addressDraft = addressDraft?.run {
                    copy(zipCode = block(zipCode))
                }
                else -> throw IllegalArgumentException("Unknown field key: $key")
            }

            return this
        }
    }
}

const val RECIPIENT_FIRST_NAME = "firstName"
const val RECIPIENT_MIDDLE_NAME = "middleName"
const val RECIPIENT_LAST_NAME = "lastName"
const val RECIPIENT_PHONE = "phone"
const val RECIPIENT_ADDRESS_FULL = "addressFull"
const val RECIPIENT_ADDRESS_BUILDING = "addressBuilding"
const val RECIPIENT_ADDRESS_ROOM = "addressRoom"
const val RECIPIENT_ADDRESS_ZIP_CODE = "addressZipCode"

fun RecipientInfo.updateFieldError(
    key: String,
    error: Boolean
): RecipientInfo {
    return RecipientInfo.Builder(this)
        .setError(key, error)
        .build()
}

fun RecipientInfo.updateFieldValue(
    key: String,
    value: String
): RecipientInfo {
    // Setting a value also clears that field's error. For example, an errored phone gets the new
    // text with error = false.
    return RecipientInfo.Builder(this)
        .setValue(key, value)
        .setError(key, false)
        .build()
}

fun RecipientInfo.updateMultipleFields(
    errors: Set<String> = emptySet(),
    values: Map<String, String> = emptyMap()
): RecipientInfo {
    // Errors are applied before values, and setValue keeps the error flag. A key in both ends with
    // the new value and error true.
    return RecipientInfo.Builder(this).apply {
        errors.forEach { key ->
            setError(key, true)
        }
        values.forEach { (key, value) ->
            setValue(key, value)
        }
    }.build()
}

fun RecipientInfo.getFieldByKey(
    key: String
): Field? {
    // Address keys are matched against the fixed address, but the returned Field comes from the
    // draft, so the result is null when there is no draft.
    return when (key) {
        firstName.key -> firstName
        lastName.key -> lastName
        middleName.key -> middleName
        phone.key -> phone
        address.building.key -> addressDraft?.building
        address.room.key -> addressDraft?.room
        address.zipCode.key -> addressDraft?.zipCode
        else -> throw IllegalArgumentException("Unknown field key: $key")
    }
}
