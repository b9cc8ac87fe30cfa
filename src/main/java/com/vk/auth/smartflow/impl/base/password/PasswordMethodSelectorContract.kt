/*
 * Defines the view and presenter contract for a password screen with method selection. It adds a
 * method selector view and presenter hooks for restore choice and verification type taps to the
 * fullscreen password contract.
 */
package com.vk.auth.smartflow.impl.base.password

import com.vk.auth.fullscreenpassword.FullscreenPasswordContract
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.emailforwarding.api.EnterByMailPass

interface PasswordMethodSelectorContract {

    interface View : FullscreenPasswordContract.View {
        fun showMethodSelectorView()
    }

    interface Presenter :
        FullscreenPasswordContract.Presenter<View>,
        EnterByMailPass {

        fun onRestoreMethodSelectorClicked()
        fun onVerificationTypeClick(type: VerificationMethodTypes)
    }
}
