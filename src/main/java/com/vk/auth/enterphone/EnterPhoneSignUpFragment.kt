/*
 * Phone-entry screen for sign-up that creates a fresh EnterPhoneSignUpPresenter and serves as a
 * SignUpView.
 */
package com.vk.auth.enterphone

import android.os.Bundle
import com.vk.auth.base.SignUpView

internal class EnterPhoneSignUpFragment : EnterPhoneFragment(), SignUpView {

    override fun createPresenter(savedInstanceState: Bundle?): EnterPhoneSignUpPresenter {
        return EnterPhoneSignUpPresenter()
    }

}
