/*
 * Base bottom sheet for account verification, with a fixed tag string for the fragment.
 */
package com.vk.superapp.verification.account

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

public abstract class VkVerificationAccountFragment : BottomSheetDialogFragment() {
    public companion object {
        public const val TAG: String = "vkVerificationAccount"
    }
}
