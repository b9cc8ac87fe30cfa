/*
 * Base for MVI modal bottom sheets that applies the VK ID bottom sheet theme and creates a
 * dialog-fragment delegate for itself each time the dialog is built.
 */
package com.vk.auth.mvi

import android.app.Dialog
import android.os.Bundle
import com.vk.mvi.androidx.MviModalBottomSheet
import com.vk.mvi.core.MviFeature
import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviViewState
import com.vk.superapp.core.ui.component.VkSdkDialogFragmentDelegate

abstract class VkSdkMviBottomSheet<F : MviFeature<VS, A>, VS : MviViewState, A : MviAction> : MviModalBottomSheet<F, VS, A>() {

    override fun getTheme(): Int {
        return com.vk.auth.common.R.style.VkIdBottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The delegate is not stored, and it is created before the superclass builds the dialog.
        VkSdkDialogFragmentDelegate(this)
        return super.onCreateDialog(savedInstanceState)
    }
}
