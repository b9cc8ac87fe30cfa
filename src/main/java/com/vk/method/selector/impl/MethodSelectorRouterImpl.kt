/*
 * Shows the method selector as a bottom sheet by passing the fragment manager, the callback and
 * the additional data unchanged to MethodSelectorBottomSheetFragment.show.
 */
package com.vk.method.selector.impl

import androidx.fragment.app.FragmentManager
import com.vk.method.selector.api.MethodSelectorAdditionalData
import com.vk.method.selector.api.MethodSelectorCallback
import com.vk.method.selector.api.MethodSelectorRouter

class MethodSelectorRouterImpl : MethodSelectorRouter {

    override fun showSelector(
        fm: FragmentManager,
        callback: MethodSelectorCallback,
        additionalData: MethodSelectorAdditionalData
    ) {
        MethodSelectorBottomSheetFragment.show(
            fm = fm,
            callback = callback,
            additionalData = additionalData
        )
    }
}
