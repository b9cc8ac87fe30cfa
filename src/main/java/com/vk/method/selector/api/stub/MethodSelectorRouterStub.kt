/*
 * MethodSelectorRouter whose showSelector ignores all of its arguments: it shows nothing and never
 * invokes the callback, so no selection, restore or close event ever reaches the caller.
 */
package com.vk.method.selector.api.stub

import androidx.fragment.app.FragmentManager
import com.vk.method.selector.api.MethodSelectorAdditionalData
import com.vk.method.selector.api.MethodSelectorCallback
import com.vk.method.selector.api.MethodSelectorRouter

class MethodSelectorRouterStub : MethodSelectorRouter {
    override fun showSelector(
        fm: FragmentManager,
        callback: MethodSelectorCallback,
        additionalData: MethodSelectorAdditionalData
    ) {
        // do nothing
    }
}
