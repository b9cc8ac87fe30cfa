/*
 * Implements SmartflowRouter with blank fragments: each getter builds a new empty Fragment on
 * every access, so two reads never return the same instance.
 */
package com.vk.auth.smartflow.api.stubs

import androidx.fragment.app.Fragment
import com.vk.auth.smartflow.api.SmartflowRouter
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
class SmartflowRouterStub : SmartflowRouter {

    override val libverifyFragment: Fragment get() {
        return Fragment()
    }

    override val otpFragment: Fragment get() {
        return Fragment()
    }

    override val fullscreenPasswordFragment: Fragment get() {
        return Fragment()
    }
}
