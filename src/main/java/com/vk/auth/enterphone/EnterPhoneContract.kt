/*
 * Declares the View and Presenter pair for the phone-entry step of authentication. The view
 * streams country picks and phone-number edits as Observables and shows countries, input errors,
 * keyboard and button state. The presenter handles the country-chooser and continue clicks and
 * reports itself as the PHONE stat screen unless overridden.
 */
package com.vk.auth.enterphone

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.rx.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable

internal interface EnterPhoneContract {

    interface View : AuthView {

        fun observeCountry(): Observable<Country>

        fun showCountry(country: Country)

        fun showCountryChooser()

        fun setChooseCountryEnable(isEnabled: Boolean)

        /**
         * Emits edits to the number typed without the country code; the chosen country arrives
         * separately through observeCountry.
         */
        fun observePhoneWithoutCode(): Observable<TextViewTextChangeEvent>

        fun showPhoneWithoutCode(phoneWithoutCode: String)

        fun showIncorrectPhoneError()

        fun hideIncorrectPhoneError()

        fun lockContinueButton(lock: Boolean)

        fun showPhoneKeyboard()

        /**
         * Re-declares the AuthView default for showError and delegates to it unchanged.
         */
        override fun showError(error: VkAuthErrorsUtils.VkError) = super.showError(error)

        fun showInputError(errorText: String)
    }

    interface Presenter : AuthPresenter<View> {

        override val authScreen: AuthStatSender.Screen
            get() = AuthStatSender.Screen.PHONE

        fun onChooseCountryClick()

        fun onContinueClick()

    }

}
