/*
 * Supplies the fragments for the code-entry, libverify and fullscreen password screens.
 */
package com.vk.auth.smartflow.api

import androidx.fragment.app.Fragment

interface SmartflowRouter {

    val otpFragment: Fragment
    val libverifyFragment: Fragment
    val fullscreenPasswordFragment: Fragment

}
