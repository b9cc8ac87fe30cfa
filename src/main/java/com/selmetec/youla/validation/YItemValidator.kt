/*
 * Turns a list of adapter items into a YItemValidationResult by checking each
 * ValidatableAdapterItem against its rule code and field id. validate drives the loop,
 * getErrorString picks the check, and the name and phone helpers return a localized message or
 * null when the value passes. Message strings come from ResourceProvider lazily, so each one is
 * resolved only on first use.
 */
package com.selmetec.youla.validation

import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.ValidatableAdapterItem
import com.selmetec.youla.models.ADDRESS_ID
import com.selmetec.youla.models.BUILDING_ID
import com.selmetec.youla.models.FIRST_NAME_ID
import com.selmetec.youla.models.LAST_NAME_ID
import com.selmetec.youla.models.MIDDLE_NAME_ID
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YItemValidationResult
import com.selmetec.youla.models.ZIP_CODE_ID
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.utils.ktx.isEmptyOrValidName
import com.selmetec.youla.utils.ktx.isNotEmptyNumberString
import com.selmetec.youla.utils.ktx.isValidName
import javax.inject.Inject

class YItemValidator @Inject constructor(
	private val resourceProvider: ResourceProvider,
	private val phoneValidator: YPhoneValidator
) {
	private val typeName: String by lazy { resourceProvider.getString(R.string.type_name) }
	private val typeMiddleName: String by lazy { resourceProvider.getString(R.string.type_lastname) }
	private val typeLastName: String by lazy { resourceProvider.getString(R.string.type_surname) }
	private val typePhone: String by lazy { resourceProvider.getString(R.string.type_phone) }
	private val fioAlert: String by lazy { resourceProvider.getString(R.string.fio_validation_alert) }
	private val phoneAlert: String by lazy { resourceProvider.getString(R.string.type_correct_phone_number) }
	private val addressAlert: String by lazy { resourceProvider.getString(R.string.enter_address) }
	private val streetAndHouseAlert: String by lazy { resourceProvider.getString(R.string.enter_house_number) }
	private val postalCodeAlert: String by lazy { resourceProvider.getString(R.string.type_postal_code) }
	/**
	 * Only these ids qualify for the name rules 2 and 4, which keeps getFioEmptyError from
	 * reaching its throwing branch.
	 */
	private val fioIds = setOf(FIRST_NAME_ID, LAST_NAME_ID, MIDDLE_NAME_ID)

	/**
	 * Perform a check of all [itemList] elements that implement [ValidatableAdapterItem]
	 * If there are items that don't match their specified rule, they will be
	 * collected and passed back to caller in the returned [YItemValidationResult]
	 */
	fun validate(itemList: List<YAdapterItem>): YItemValidationResult {
		val validationResult = YItemValidationResult()
		for (item in itemList) {
			if (item is ValidatableAdapterItem) {
				val errorString = item.getErrorString()
				// An item is collected only when a message comes back, and non-validatable items
				// are skipped, so an empty list returns the result exactly as constructed.
				if (errorString != null) {
					validationResult.addItem(item)
					// Every failing item is added, while each message is handed to setErrorIfNull.
					validationResult.setErrorIfNull(errorString)
				}
			}
		}
		return validationResult
	}

	// Rule codes: 2 - required name, 4 - optional name, 8 - phone, 16 - not empty, 32 - not empty number
	private fun ValidatableAdapterItem.getErrorString(): String? =
		when {
			// Rule codes are compared with ==, so a combined value such as 6 matches no branch and
			// passes. For example, rule 2 with FIRST_NAME_ID and value "  " goes to
			// getFioEmptyError and returns typeName.
			rule == 2 && fioIds.contains(fieldId) -> {
				getFioError(value, fieldId)
			}
			// Optional name fails only when isEmptyOrValidName is false, and then always with the
			// shared fioAlert.
			rule == 4 && fioIds.contains(fieldId) -> {
				if (!value.isEmptyOrValidName()) {
					fioAlert
				} else {
					null
				}
			}
			// Unlike the other rules, the phone rule does not look at fieldId.
			rule == 8 -> {
				getPhoneError(value)
			}
			// Rule 16 or 32 paired with any other field id falls through to else and passes.
			rule == 16 && fieldId == ADDRESS_ID -> {
				if (value.isNullOrBlank()) addressAlert else null
			}
			rule == 16 && fieldId == BUILDING_ID -> {
				if (value.isNullOrBlank()) streetAndHouseAlert else null
			}
			rule == 32 && fieldId == ZIP_CODE_ID -> {
				if (!value.isNotEmptyNumberString()) postalCodeAlert else null
			}
			else -> null
		}

	private fun getFioError(data: String?, fieldId: Int): String? =
		when {
			// Blank input gets a per-field prompt, while non-blank input that fails isValidName
			// gets the shared fioAlert.
			data.isNullOrBlank() -> getFioEmptyError(fieldId)
			!data.isValidName() -> fioAlert
			else -> null
		}

	private fun getFioEmptyError(fieldId: Int): String =
		when (fieldId) {
			FIRST_NAME_ID -> typeName
			MIDDLE_NAME_ID -> typeMiddleName
			LAST_NAME_ID -> typeLastName
			else -> throw IllegalArgumentException("Incorrect field ID : $fieldId")
		}

	private fun getPhoneError(value: String?): String? =
		when {
			value.isNullOrBlank() -> typePhone
			// After the blank check, value is smart-cast to non-null, and it is trimmed so
			// surrounding spaces alone do not fail the number check.
			!phoneValidator.isValidNumber(value.trim()) -> phoneAlert
			else -> null
		}
}
