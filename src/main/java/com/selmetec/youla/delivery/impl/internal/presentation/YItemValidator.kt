/*
 * Checks a list of adapter items and reports which validatable ones fail, each with a user-facing
 * message. validate walks the list, getItemError picks a check from each item's rule and fieldId,
 * and each check returns null on success or one of the lazily loaded resource strings. Name checks
 * use the name extensions, the phone check normalizes through YPhoneValidator before validating,
 * and the address, building and zip checks test the text itself. The class keeps no state beyond
 * the cached messages, so one instance can be reused across calls.
 */
package com.selmetec.youla.delivery.impl.internal.presentation

import com.selmetec.youla.base.utils.ktx.isEmptyOrValidName
import com.selmetec.youla.base.utils.ktx.isNotEmptyNumberString
import com.selmetec.youla.base.utils.ktx.isValidName
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.ADDRESS_ID
import com.selmetec.youla.presentation.events.BUILDING_ID
import com.selmetec.youla.presentation.events.FIRST_NAME_ID
import com.selmetec.youla.presentation.events.LAST_NAME_ID
import com.selmetec.youla.presentation.events.MIDDLE_NAME_ID
import com.selmetec.youla.presentation.events.ZIP_CODE_ID
import com.selmetec.youla.presentation.model.ValidatableAdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.YItemValidationResult
import com.selmetec.youla.presentation.utils.YPhoneValidator
import javax.inject.Inject

internal class YItemValidator @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator
) {
    /**
     * Membership here gates rules 2 and 4; a name rule on any other field id yields no error.
     */
    private val nameFieldIds = setOf(
        FIRST_NAME_ID,
        LAST_NAME_ID,
        MIDDLE_NAME_ID
    )
    /**
     * Each message is read from resources on first use and then reused, so a message for a check
     * that never fails is never loaded.
     */
    private val nameMessage by lazy {
        resourceProvider.getString(R.string.type_name)
    }
    private val lastNameMessage by lazy {
        resourceProvider.getString(R.string.type_lastname)
    }
    private val surnameMessage by lazy {
        resourceProvider.getString(R.string.type_surname)
    }
    private val phoneMessage by lazy {
        resourceProvider.getString(R.string.type_phone)
    }
    private val fioMessage by lazy {
        resourceProvider.getString(R.string.fio_validation_alert)
    }
    private val incorrectPhoneMessage by lazy {
        resourceProvider.getString(R.string.type_correct_phone_number)
    }
    private val addressMessage by lazy {
        resourceProvider.getString(R.string.enter_address)
    }
    private val houseNumberMessage by lazy {
        resourceProvider.getString(R.string.enter_house_number)
    }
    private val postalCodeMessage by lazy {
        resourceProvider.getString(R.string.type_postal_code)
    }

    /**
     * Non-validatable items are skipped and passing items are left out. Each failing item is added
     * to the result in list order, and its message is handed to setErrorIfNull. An empty list
     * returns a fresh result with nothing added.
     */
    fun validate(
        itemList: List<YAdapterItem>
    ): YItemValidationResult {
        val result = YItemValidationResult()
        itemList.forEach { adapterItem ->
            if (adapterItem is ValidatableAdapterItem) {
                getItemError(adapterItem)?.let { error ->
                    result.addItem(adapterItem)
                    result.setErrorIfNull(error)
                }
            }
        }
        return result
    }

    private fun getItemError(item: ValidatableAdapterItem): String? {
        // Rule is compared by exact equality. Any rule value not listed here, or a listed one
        // paired with a non-matching fieldId, falls to else and counts as valid. Rule 8 is the
        // only check that ignores fieldId.
        return when {
            item.rule == 2 && item.fieldId in nameFieldIds -> {
                getValidName(item.value, item.fieldId)
            }
            item.rule == 4 && item.fieldId in nameFieldIds -> {
                getFioMessageIfInvalid(item.value)
            }
            item.rule == 8 -> {
                getValidatedPhone(item.value)
            }
            item.rule == 16 && item.fieldId == ADDRESS_ID -> {
                getAddressMessageIfEmpty(item.value)
            }
            item.rule == 16 && item.fieldId == BUILDING_ID -> {
                getHouseNumMessageIfEmpty(item.value)
            }
            item.rule == 32 && item.fieldId == ZIP_CODE_ID -> {
                getPostalCodeIfEmpty(item.value)
            }
            else -> null
        }
    }

    private fun getValidatedPhone(value: String?): String? {
        when {
            // isNullOrBlank smart-casts value to non-null for the next branch. For example, null
            // or "  " gives phoneMessage, while " 123 " is trimmed to "123" and normalized, and
            // gives incorrectPhoneMessage if the validator rejects it.
            value.isNullOrBlank() -> return getPhoneMessage()
            !phoneValidator.isValidNumber(phoneValidator.normalizeNumber(value.trim())) -> {
                return getIncorrectPhoneMessage()
            }
        }
        return null
    }

    @JvmName("getPhoneMessageCall")
    private fun getPhoneMessage(): String {
        return phoneMessage
    }

    @JvmName("getIncorrectPhoneMessageCall")
    private fun getIncorrectPhoneMessage(): String {
        return incorrectPhoneMessage
    }

    private fun getFioMessageIfInvalid(data: String?): String? {
        // Rule 4 has one message for every name field and relies solely on isEmptyOrValidName,
        // unlike rule 2, which reports blank values per field.
        if (!data.isEmptyOrValidName()) {
            return getFioMessage()
        }
        return null
    }

    @JvmName("getFioMessageCall")
    private fun getFioMessage(): String {
        return fioMessage
    }

    /**
     * Only getValidName calls this, and getItemError sends it an id from nameFieldIds, so the
     * throwing branch is not reached through validate.
     */
    private fun getNameErrorMessage(fieldId: Int): String {
        return when (fieldId) {
            FIRST_NAME_ID -> getFirstNameMessage()
            MIDDLE_NAME_ID -> getLastNameMessage()
            LAST_NAME_ID -> getSurnameMessage()
            else -> throw IllegalArgumentException("Incorrect field ID : $fieldId")
        }
    }

    private fun getFirstNameMessage(): String {
        return nameMessage
    }

    @JvmName("getLastNameMessageCall")
    private fun getLastNameMessage(): String {
        return lastNameMessage
    }

    @JvmName("getSurnameMessageCall")
    private fun getSurnameMessage(): String {
        return surnameMessage
    }

    private fun getValidName(
        data: String?,
        fieldId: Int
    ): String? {
        when {
            // Example: a blank FIRST_NAME_ID item gives nameMessage, while a non-blank value
            // failing isValidName gives fioMessage whatever the field.
            data.isNullOrBlank() -> return getNameErrorMessage(fieldId)
            !data.isValidName() -> return getFioMessage()
            else -> return null
        }
    }

    private fun getAddressMessageIfEmpty(data: String?): String? {
        // Under rule 16, address and building only check for null or blank text, so any non-blank
        // content passes.
        if (data.isNullOrBlank()) {
            return getAddressMessage()
        }
        return null
    }

    @JvmName("getAddressMessageCall")
    private fun getAddressMessage(): String {
        return addressMessage
    }

    private fun getHouseNumMessageIfEmpty(data: String?): String? {
        if (data.isNullOrBlank()) {
            return getHouseNumberMessage()
        }
        return null
    }

    @JvmName("getHouseNumberMessageCall")
    private fun getHouseNumberMessage(): String {
        return houseNumberMessage
    }

    private fun getPostalCodeIfEmpty(data: String?): String? {
        // The message is returned whenever isNotEmptyNumberString is false for the value.
        if (!data.isNotEmptyNumberString()) {
            return getPostalCodeMessage()
        }
        return null
    }

    @JvmName("getPostalCodeMessageCall")
    private fun getPostalCodeMessage(): String {
        return postalCodeMessage
    }
}
