/*
 * Contract for showing the method selector with a FragmentManager, a callback and session data.
 */
package com.vk.method.selector.api

import androidx.fragment.app.FragmentManager

interface MethodSelectorRouter {
    fun showSelector(
        fm: FragmentManager,
        callback: MethodSelectorCallback,
        additionalData: MethodSelectorAdditionalData
    )
}
