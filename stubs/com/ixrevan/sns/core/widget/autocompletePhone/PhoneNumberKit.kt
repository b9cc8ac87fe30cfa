// Stand-in for the verification SDK copy's missing phone input helper: it watches the phone field and tells whether the field holds a valid number of the chosen country (checked with libphonenumber).
package com.ixrevan.sns.core.widget.autocompletePhone

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixrevan.sns.core.data.listener.SNSCountryPicker
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout

class PhoneNumberKit(
    private val appConfig: AppConfig,
    private val requestKey: String?,
    private val validationListener: ValidationListener? = null,
) {
    interface ValidationListener {
        fun onValidate(isValid: Boolean, isBlank: Boolean)
    }

    private var editText: EditText? = null
    private var region: String? = null

    /** Checks the field on every change; the region is the default country's code, else the number needs its + prefix. */
    fun attachToInput(
        input: SNSFlaggedInputLayout,
        countries: List<SNSCountryPicker.CountryItem>,
        defaultCountry: SNSCountryPicker.CountryItem?,
    ) {
        region = defaultCountry?.code
        val field = input.editText ?: return
        if (editText !== field) {
            editText = field
            field.doAfterTextChanged { notifyListener() }
        }
        notifyListener()
    }

    /** Whether the field holds a valid number of the chosen country. */
    fun isValid(): Boolean {
        val text = getPurePhoneNumber()
        if (text.isBlank()) return false
        val util = PhoneNumberUtil.getInstance()
        return try {
            util.isValidNumber(util.parse(text, region ?: "ZZ"))
        } catch (e: NumberParseException) {
            false
        }
    }

    /** The entered number without spaces and separators (a leading + is kept). */
    fun getPurePhoneNumber(): String =
        editText?.text?.filterIndexed { i, c -> c.isDigit() || (i == 0 && c == '+') }?.toString().orEmpty()

    private fun notifyListener() {
        validationListener?.onValidate(isValid(), getPurePhoneNumber().isBlank())
    }
}
