/*
 * Drives phone entry during sign-up through an overridable inner delegate. The delegate validates
 * the phone with no sid, using the sign-up model's credentials. It then passes the country, phone
 * and result to the sign-up strategy, which decides the next step.
 */
package com.vk.auth.enterphone

import com.vk.auth.api.commands.ValidatePhoneCommand
import com.vk.auth.api.models.ValidatePhoneResult
import com.vk.auth.base.BaseSignUpPresenter
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.SignUpModel
import io.reactivex.Observable

open class EnterPhoneSignUpPresenter : BaseSignUpPresenter<EnterPhoneView>(), EnterPhonePresenter {

    /**
     * Built on first access, so signUpData is read at that point to prefill the country and phone
     * already stored for this sign-up.
     */
    override val delegate by lazy {
        createSignUpDelegate(signUpData.country, signUpData.phone)
    }

    override fun attachView(view: EnterPhoneView) {
        super<BaseSignUpPresenter>.attachView(view)
        super<EnterPhonePresenter>.attachView(view)
    }

    override fun detachView() {
        super<BaseSignUpPresenter>.detachView()
        super<EnterPhonePresenter>.detachView()
    }

    /**
     * Subclasses can override this to supply their own delegate subclass, and this version builds
     * it from signUpData.
     */
    protected open fun createSignUpDelegate(initialCountry: Country?, initialPhone: String?): SignUpDelegate {
        return SignUpDelegate(signUpData.country, signUpData.phone)
    }

    open inner class SignUpDelegate(initialCountry: Country?, initialPhone: String?) : BaseDelegate<SignUpModel>(initialCountry, initialPhone) {

        override val model: SignUpModel
            get() = signUpModel

        override fun validatePhone(country: Country, phone: String): Observable<ValidatePhoneResult> {
            // Unlike the auth flow, no sid is sent.
            val validatePhoneCommand = ValidatePhoneCommand(null, phone, false, model.clientId, model.clientSecret, model.useLibVerify())
            return model.validatePhone(validatePhoneCommand)
        }

        override fun onValidatePhone(result: ValidatePhoneResultInternal) {
            val (country, phone, validatePhoneResult) = result
            signUpStrategy.onPhoneEnteredInternal(country, phone, validatePhoneResult, this@EnterPhoneSignUpPresenter)
        }

    }

}
