/*
 * Contract that the phone-entry presenters drive: filling the number, raising the keyboard,
 * showing the country list or the chosen country, and locking the continue button.
 */
package com.vk.auth.enterphone

import com.vk.auth.base.SignUpView
import com.vk.auth.enterphone.choosecountry.Country

internal interface EnterPhoneView : SignUpView {
    fun fillPhone(phone: String)
    fun showPhoneKeyboard()

    fun showChooseCountry(countries: List<Country>)
    fun showCountryData(country: Country)

    fun lockContinueButton(lock: Boolean)
}
