/*
 * Opens the password check in one of two ways, chosen by the init structure's isFullscreenFlow
 * flag: as a bottom sheet fragment shown through the caller's FragmentManager, or as a separate
 * bottom sheet activity that receives the structure in its intent.
 */
package com.vk.auth.ui.password.accesscheck

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure

internal object CheckUserActionDelegate {

    fun open(
        initStruct: PasswordCheckInitStructure,
        fm: FragmentManager,
        context: Context
    ) {
        if (initStruct.isFullscreenFlow) {
            val fragment = PasswordCheckBottomSheetWrapper.getInstance(initStruct)
            fragment.show(fm, "CheckPassword")
        } else {
            val intent = Intent(context, DefaultAuthActivity.BottomSheetActivity::class.java)
            // The structure travels inside the intent through DefaultAuthActivity's helper, so the
            // activity rebuilds the check from the extras instead of from a live object.
            val passwordIntent = DefaultAuthActivity.addCheckUserAction(intent, initStruct)
            context.startActivity(passwordIntent)
        }
    }
}
