package com.vk.superapp.core.ui.component

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vk.superapp.core.ui.listener.VkSdkUIComponentDelegate

/**
 * Base [Activity] class for all SDK components inherited from [Activity].
 */
public abstract class VkSdkActivity : AppCompatActivity(), Taggable {

    override fun tag(): String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers after super.onCreate, once per activity instance, under whatever tag a
        // subclass returns from tag().
        VkSdkUIComponentDelegate().subscribeOnLifecycle(this, tag())
    }

    public companion object {

        /**
         * Base tag for all SDK activity
         */
        @Deprecated("Use tag() instead")
        public const val TAG: String = "VkSdkActivity"
    }
}
