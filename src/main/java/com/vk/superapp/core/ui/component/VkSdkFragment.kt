package com.vk.superapp.core.ui.component

import android.content.Context
import androidx.fragment.app.Fragment
import com.vk.superapp.core.ui.listener.VkSdkUIComponentDelegate

/**
 * Base [Fragment] class for all SDK components inherited from [Fragment].
 */
public abstract class VkSdkFragment : Fragment(), Taggable {

    override fun tag(): String = TAG

    /**
     * Registering in onAttach tracks the fragment before its own onCreate runs. Repeated attaches
     * are deduplicated by the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        VkSdkUIComponentDelegate().subscribeOnLifecycle(this, tag())
    }

    public companion object {

        /**
         * Base tag for all SDK fragment
         */
        @Deprecated("Use tag() instead")
        public const val TAG: String = "VkSdkFragment"
    }
}
