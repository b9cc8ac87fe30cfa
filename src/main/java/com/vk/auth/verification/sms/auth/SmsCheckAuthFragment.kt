/*
 * Login-time SMS verification screen that reads a VkAuthState from its arguments. It builds
 * SmsCheckAuthPresenter from that state, the retriever client, the initial code state and the
 * validation sid. createArgs writes the bundle that extractArguments reads back.
 */
package com.vk.auth.verification.sms.auth

import android.os.Bundle
import com.vk.superapp.api.states.VkAuthState
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.CodeState
import com.vk.auth.verification.sms.SmsCheckFragment
import com.vk.auth.verification.sms.SmsCheckPresenter
import com.vk.auth.verification.sms.SmsCheckView

open class SmsCheckAuthFragment : SmsCheckFragment<SmsCheckView>() {

    protected lateinit var authState: VkAuthState

    override fun attachView() {
        @Suppress("UNCHECKED_CAST")
        (presenter as SmsCheckPresenter<SmsCheckView, *>).attachView(this)
    }

    override fun extractArguments() {
        super.extractArguments()
        // A bundle without authState, such as one not built by createArgs, makes this throw.
        authState = arguments
                ?.getParcelable("authState") ?: throw NullPointerException()
    }

    override fun createPresenter(savedInstanceState: Bundle?): SmsCheckAuthPresenter {
        return SmsCheckAuthPresenter(smsRetrieverClient, initialCodeState, validationSid, authState)
    }

    companion object {
        fun createArgs(
                phoneMask: String,
                authState: VkAuthState,
                validationSid: String,
                initialCodeState: CodeState?,
                useLoginInRestore: Boolean
        ): Bundle {
            return Bundle(5).apply {
                // The username is passed only when useLoginInRestore is true and credentials
                // exist; otherwise null is passed.
                BaseCheckFragment.fillArgs(this, phoneMask, validationSid, initialCodeState, if (useLoginInRestore && authState.authCredentials != null) authState.authCredentials?.username else null)
                putParcelable("authState", authState)
            }
        }
    }
}
