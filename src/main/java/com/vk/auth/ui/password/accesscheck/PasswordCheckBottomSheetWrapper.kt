/*
 * A bottom sheet host for the password check: getInstance builds its arguments from the init
 * structure, startFragment fills the sheet with a PasswordCheckFragment, and the sheet is set not
 * to finish its activity on dismiss.
 */
package com.vk.auth.ui.password.accesscheck

import androidx.fragment.app.Fragment
import com.vk.auth.ui.checkaccess.CheckAccessBottomSheetFragment
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure

internal class PasswordCheckBottomSheetWrapper : CheckAccessBottomSheetFragment() {

    companion object {
        fun getInstance(structure: PasswordCheckInitStructure): PasswordCheckBottomSheetWrapper {
            val fragment = PasswordCheckBottomSheetWrapper()
            fragment.arguments = CheckAccessBottomSheetFragment.getArgs(structure)
            return fragment
        }
    }

    override fun startFragment(structure: PasswordCheckInitStructure): Fragment {
        return PasswordCheckFragment.getInstance(structure)
    }

    /**
     * False because this sheet is shown over the caller's own screen by CheckUserActionDelegate,
     * so dismissing it should leave that activity running.
     */
    override val finishActivityOnDismiss: Boolean
        get() = false
}
