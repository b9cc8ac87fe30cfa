/*
 * Fragment for the signup SMS-code screen: it builds a signup presenter from its arguments and
 * hands an already-used phone to that presenter's restore path.
 */
package com.vk.auth.verification.sms.signup

import android.os.Bundle
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.CheckView
import com.vk.auth.verification.sms.SmsCheckFragment
import com.vk.auth.verification.sms.SmsCheckPresenter
import com.vk.auth.verification.sms.SmsCheckView

internal open class SmsCheckSignUpFragment : SmsCheckFragment<SmsCheckPresenter<SmsCheckView, *>>(), SmsCheckView, CheckView.SignUp {

    private lateinit var phone: String

    override fun createPresenter(savedInstanceState: Bundle?): SmsCheckSignUpPresenter {
        return SmsCheckSignUpPresenter(smsRetrieverClient, initialCodeState, phone, validationSid)
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun extractArguments() {
        super.extractArguments()
        // phone is lateinit, so createPresenter throws if it runs before this assignment from
        // phoneMask.
        phone = phoneMask
    }

    override fun notifyAboutAlreadyUsedPhone(phone: String) {
        presenter.onRestoreRequested(phone)
    }

    companion object {

        fun createArgs(phone: String, validationSid: String): Bundle {
            // Initial capacity of 2, sized for the phone and validation sid passed to fillArgs.
            val args = Bundle(2)
            BaseCheckFragment.fillArgs(args, phone, validationSid)
            return args
        }
    }
}
