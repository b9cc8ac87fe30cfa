package com.vk.auth.smartflow.api.stubs

import androidx.fragment.app.Fragment
import com.vk.auth.smartflow.api.SmartflowRouter
import com.vk.superapp.annotations.InternalVkSdkApi

/**
 * Each call builds a new, empty Fragment, so nothing is shown and no instance is reused.
 */
@InternalVkSdkApi
class SmartflowRouterStub : SmartflowRouter {

    override fun getLibverifyFragment(): Fragment {
        return Fragment()
    }

    override fun getOtpFragment(): Fragment {
        return Fragment()
    }

    override fun getFullscreenPasswordFragment(): Fragment {
        return Fragment()
    }
}
