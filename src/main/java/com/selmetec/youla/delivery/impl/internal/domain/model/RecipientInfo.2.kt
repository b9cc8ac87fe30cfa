package com.selmetec.youla.delivery.impl.internal.domain.model

const val RECIPIENT_FIRST_NAME = "firstName"
const val RECIPIENT_MIDDLE_NAME = "middleName"
const val RECIPIENT_LAST_NAME = "lastName"
const val RECIPIENT_PHONE = "phone"
const val RECIPIENT_ADDRESS_FULL = "addressFull"
const val RECIPIENT_ADDRESS_BUILDING = "addressBuilding"
const val RECIPIENT_ADDRESS_ROOM = "addressRoom"
const val RECIPIENT_ADDRESS_ZIP_CODE = "addressZipCode"

/**
 * Rebuilds a copy with one flag changed; no value is touched.
 */
fun RecipientInfo.updateFieldError(
    key: String,
    error: Boolean
): RecipientInfo {
    return RecipientInfo.Builder(this)
        .setError(key, error)
        .build()
}

/**
 * Writing a value also clears that field's error flag, so an edited field stops showing as
 * invalid.
 */
fun RecipientInfo.updateFieldValue(
    key: String,
    value: String
): RecipientInfo {
    return RecipientInfo.Builder(this)
        .setValue(key, value)
        .setError(key, false)
        .build()
}

/**
 * Only ever sets error flags to true. Values are written without the error reset that
 * updateFieldValue adds.
 */
fun RecipientInfo.updateMultipleFields(
    errors: Set<String> = emptySet(),
    values: Map<String, String> = emptyMap()
): RecipientInfo {
    return RecipientInfo.Builder(this).apply {
        errors.forEach { key ->
            setError(key, true)
        }
        values.forEach { (key, value) ->
            setValue(key, value)
        }
    }.build()
}

/**
 * Address keys resolve through addressDraft, so they give null when there is no draft. Unknown
 * keys throw IllegalArgumentException.
 */
fun RecipientInfo.getFieldByKey(
    key: String
): Field? {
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
