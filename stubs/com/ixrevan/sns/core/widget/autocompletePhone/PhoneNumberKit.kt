// Stand-in for the verification SDK copy's missing phone input helper: it watches the phone field and tells whether the field holds a valid number of the chosen country (checked with libphonenumber); the country comes from the screen or from the SDK's country picker sheet.
package com.ixrevan.sns.core.widget.autocompletePhone

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.data.listener.SNSCountryPicker
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.CountryPickerBottomSheet

class PhoneNumberKit(
    private val appConfig: AppConfig,
    private val requestKey: String?,
    private val validationListener: ValidationListener? = null,
) {
    interface ValidationListener {
        fun onValidate(isValid: Boolean, isBlank: Boolean)
    }

    /** The older screens' form: no request key, no listener. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, appConfig: AppConfig) : this(appConfig, null)

    private var editText: EditText? = null
    private var flagView: ImageView? = null
    private var region: String? = null

    /** Checks the field on every change; the region is the default country's code, else the number needs its + prefix. */
    fun attachToInput(
        input: SNSFlaggedInputLayout,
        countries: List<SNSCountryPicker.CountryItem>,
        defaultCountry: SNSCountryPicker.CountryItem?,
    ) {
        region = defaultCountry?.code
        attach(input.editText)
    }

    /** The older screens' form: the flag view opens the country picker (see setupCountryPicker). */
    fun attachToInput(input: TextInputLayout, flagView: ImageView?, country: Country?) {
        this.flagView = flagView
        region = country?.countryCodeName
        attach(input.editText)
    }

    /** A tap on the flag opens the SDK's country picker sheet; the picked country sets the region. */
    fun setupCountryPicker(fragmentManager: FragmentManager) {
        flagView?.setOnClickListener {
            CountryPickerBottomSheet.newInstance(appConfig).apply {
                onCountrySelectedListener = { country ->
                    if (country != null) {
                        region = country.countryCodeName
                        notifyListener()
                    }
                }
            }.show(fragmentManager, CountryPickerBottomSheet.TAG)
        }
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

    private fun attach(field: EditText?) {
        if (field != null && editText !== field) {
            editText = field
            field.doAfterTextChanged { notifyListener() }
        }
        notifyListener()
    }

    private fun notifyListener() {
        validationListener?.onValidate(isValid(), getPurePhoneNumber().isBlank())
    }
}
