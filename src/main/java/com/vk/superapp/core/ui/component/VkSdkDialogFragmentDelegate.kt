package com.vk.superapp.core.ui.component

import androidx.fragment.app.DialogFragment
import com.vk.superapp.core.ui.listener.VkSdkUIComponentDelegate

/**
 * Delegate for containing all SDK page which support UI [Taggable]. This specification of
 * [VkSdkDialogFragment] support integration of VkSdkDialogFragment into unknown [DialogFragment]
 * since which inherited from [VkSdkDialogFragment] no other dialog fragment can be inherited at the
 * same time.
 */
public class VkSdkDialogFragmentDelegate(dialogFragment: DialogFragment) {

    init {
        val delegate = VkSdkUIComponentDelegate()
        // Uses the fragment's own tag when it implements Taggable, otherwise the same default tag
        // VkSdkDialogFragment returns.
        val tag = (dialogFragment as? Taggable)?.tag() ?: "VkSdkDialogFragment"
        delegate.subscribeOnLifecycle(dialogFragment, tag)
    }
}
