// Stand-in for the sign-in SDK's bottom-sheet base (com.vk.auth.ui.VkAuthBottomSheetFragment, the maker's own SDK): a bottom sheet whose
// content is the layout its subclass names in layoutId, inflated with the sheet's themed context.
package com.vk.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class VkAuthBottomSheetFragment : BottomSheetDialogFragment() {

    abstract var layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
