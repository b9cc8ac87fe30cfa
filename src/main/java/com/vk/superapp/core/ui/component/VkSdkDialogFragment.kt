/*
 * Base dialog fragment that registers its own lifecycle with the shared SDK UI listener when
 * attached.
 */
package com.vk.superapp.core.ui.component

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.vk.superapp.core.ui.listener.VkSdkUIComponentDelegate

/**
 * Base [Fragment] class for all SDK components inherited from [DialogFragment].
 */
public abstract class VkSdkDialogFragment : DialogFragment(), Taggable {

    override fun tag(): String = "VkSdkDialogFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A repeat attach adds no second observer, since the listener skips owners it already
        // holds.
        VkSdkUIComponentDelegate().subscribeOnLifecycle(this, tag())
    }
}
