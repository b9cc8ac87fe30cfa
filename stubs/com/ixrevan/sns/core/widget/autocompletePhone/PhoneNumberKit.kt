// Stand-in for the verification SDK copy's missing phone input helper: it watches the phone field and tells its listener whether the field holds a valid number of the chosen country (checked with libphonenumber).
package com.ixrevan.sns.core.widget.autocompletePhone

import androidx.core.widget.doAfterTextChanged
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixrevan.sns.core.data.listener.SNSCountryPicker
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout

class PhoneNumberKit(
    private val appConfig: AppConfig,
    private val requestKey: String,
    private val validationListener: ValidationListener,
) {
    interface ValidationListener {
        fun onValidate(isValid: Boolean, isBlank: Boolean)
    }

    /** Checks the field on every change; the region is the default country's code, else the number needs its + prefix. */
    fun attachToInput(
        input: SNSFlaggedInputLayout,
        countries: List<SNSCountryPicker.CountryItem>,
        defaultCountry: SNSCountryPicker.CountryItem?,
    ) {
        val editText = input.editText ?: return
        val region = defaultCountry?.code
        editText.doAfterTextChanged { validate(it?.toString().orEmpty(), region) }
        validate(editText.text?.toString().orEmpty(), region)
    }

    private fun validate(text: String, region: String?) {
        val util = PhoneNumberUtil.getInstance()
        val isValid = try {
            util.isValidNumber(util.parse(text, region ?: "ZZ"))
        } catch (e: NumberParseException) {
            false
        }
        validationListener.onValidate(isValid, text.isBlank())
    }
}
