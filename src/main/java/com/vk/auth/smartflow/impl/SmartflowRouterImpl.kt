/*
 * Supplies the fragments for the password, libverify and OTP check screens. Each property is a
 * getter, so every read creates a new fragment instead of reusing an earlier one.
 */
package com.vk.auth.smartflow.impl

import androidx.fragment.app.Fragment
import com.vk.auth.smartflow.api.SmartflowRouter
import com.vk.auth.smartflow.impl.libverify.LibverifyCheckMethodSelectorFragment
import com.vk.auth.smartflow.impl.password.PasswordMethodSelectorFragment

internal class SmartflowRouterImpl : SmartflowRouter {
    override val fullscreenPasswordFragment: Fragment get() {
        return PasswordMethodSelectorFragment()
    }

    override val libverifyFragment: Fragment get() {
        return LibverifyCheckMethodSelectorFragment()
    }

    override val otpFragment: Fragment get() {
        return OTPCheckMethodSelectorFragment()
    }
}
