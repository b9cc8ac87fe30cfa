/*
 * Drives phone entry during authentication through an inner delegate that holds the sid and auth
 * state. validatePhone builds a validation request from them and the auth model's credentials.
 * onValidatePhone then opens either a LibVerify check or the basic code check, depending on the
 * server's answer.
 */
package com.vk.auth.enterphone

import com.vk.auth.api.commands.ValidatePhoneCommand
import com.vk.auth.api.models.ValidatePhoneResult
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.AuthModel
import com.vk.superapp.api.states.VkAuthState
import com.vk.auth.utils.ValidatePhoneUtils
import com.vk.auth.verification.base.CodeState
import io.reactivex.Observable

class EnterPhoneAuthPresenter(
    sid: String,
    authState: VkAuthState
) : BaseAuthPresenter<EnterPhoneView>(), EnterPhonePresenter {

    override val delegate = AuthDelegate(sid, authState)

    /**
     * Both supertypes declare attachView, so each is called explicitly, the BaseAuthPresenter one
     * first.
     */
    override fun attachView(view: EnterPhoneView) {
        super<BaseAuthPresenter>.attachView(view)
        super<EnterPhonePresenter>.attachView(view)
    }

    override fun detachView() {
        super<BaseAuthPresenter>.detachView()
        super<EnterPhonePresenter>.detachView()
    }

    /**
     * Starts with no preset country or phone, unlike the sign-up delegate.
     */
    inner class AuthDelegate(private val sid: String, private val authState: VkAuthState) : BaseDelegate<AuthModel>(null, null) {

        override val model: AuthModel
            get() = authModel

        override fun validatePhone(country: Country, phone: String): Observable<ValidatePhoneResult> {
            val validatePhoneCommand = ValidatePhoneCommand(sid, phone, false, model.clientId, model.clientSecret, model.useLibVerify())
            return model.validatePhone(validatePhoneCommand)
        }

        override fun onValidatePhone(result: ValidatePhoneResultInternal) {
            val (_, phone, validatePhoneResult) = result

            // The country part of the result is dropped, and the next screen gets the sid returned
            // by validation rather than the one given to this delegate.
            if (validatePhoneResult.libverifySupport) {
                authRouter.openLibVerifyCheck(
                    authState = authState,
                    phone = phone,
                    maskedPhone = phone,
                    sid = validatePhoneResult.sid
                )
            } else {
                // The wait is timed from now and handed to getCodeState together with the
                // validation result.
                val smsWaitState = CodeState.SmsWait(System.currentTimeMillis(), CodeState.DEFAULT_DELAY)
                authRouter.openBaseCheck(
                    authState = authState,
                    phone = phone,
                    sid = validatePhoneResult.sid,
                    codeState = ValidatePhoneUtils.getCodeState(validatePhoneResult, smsWaitState),
                    checkSilentToken = false
                )
            }
        }

    }

}
