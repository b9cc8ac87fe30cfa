// Stand-in for the maker's sign-in SDK method-selector sheet (com.vk.method.selector.impl.MethodSelectorBottomSheetFragment):
// there is no verification server to list methods, so the sheet closes at once, as if the user closed it.
package com.vk.method.selector.impl

import androidx.fragment.app.FragmentManager
import com.vk.method.selector.api.MethodSelectorAdditionalData
import com.vk.method.selector.api.MethodSelectorCallback

class MethodSelectorBottomSheetFragment {
    companion object {
        fun show(fm: FragmentManager, callback: MethodSelectorCallback, additionalData: MethodSelectorAdditionalData) {
            callback.onCloseClick()
        }
    }
}
