/*
 * Phone-entry screen for the auth flow: the host builds its arguments with createArgs, and
 * createPresenter reads them back to build EnterPhoneAuthPresenter.
 */
package com.vk.auth.enterphone

import android.os.Bundle
import com.vk.superapp.api.states.VkAuthState

class EnterPhoneAuthFragment : EnterPhoneFragment() {

    companion object {

        private const val SID = "sid"
        private const val AUTH_STATE = "authState"
        fun createArgs(authState: VkAuthState, sid: String?): Bundle {
            val args = Bundle(2)
            args.putParcelable(AUTH_STATE, authState)
            args.putString(SID, sid)
            return args
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?): EnterPhoneAuthPresenter {
        // Both reads throw unless the arguments came from createArgs with a non-null sid.
        val sid = arguments?.getString(SID)!!
        val authState = arguments?.getParcelable<VkAuthState>(AUTH_STATE)!!
        return EnterPhoneAuthPresenter(sid, authState)
    }

}
