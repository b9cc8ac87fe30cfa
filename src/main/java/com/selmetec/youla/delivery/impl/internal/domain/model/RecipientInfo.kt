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

    class Builder(
        private val origin: RecipientInfo
    ) {

        /**
         * Each field starts as the origin's value, so untouched fields come through as they were.
         */
        private var firstName = origin.firstName
        private var lastName = origin.lastName
        private var middleName = origin.middleName
        private var phone = origin.phone
        private var addressDraft = origin.addressDraft

        fun build(): RecipientInfo {
            // The address is always taken unchanged from the origin. Only the draft address can be
            // edited here.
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
            // updated. With no draft address, the draft branches compare against null and never
            // match a non-null key, so those keys throw.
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
