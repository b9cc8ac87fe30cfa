/*
 * Hosts phone confirmation and hands every screen change to the injected router, starting with the
 * phone-entry screen.
 */
package com.selmetec.youla.phone_confirm.presentation

import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PhoneConfirmActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    internal lateinit var phoneConfirmRouter: PhoneConfirmRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, because on restore the fragment manager brings back the
        // shown fragment itself; a missing extra gives an empty phone.
        if (savedInstanceState == null) {
            val phone = intent.getStringExtra(ARG_PHONE) ?: ""
            phoneConfirmRouter.accept(PhoneConfirmRouterEvent.OpenPhoneConfirmFragment(phone))
        }
    }

}
