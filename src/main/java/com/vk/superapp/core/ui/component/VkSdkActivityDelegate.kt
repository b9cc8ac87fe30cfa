package com.vk.superapp.core.ui.component

import androidx.fragment.app.FragmentActivity
import com.vk.superapp.core.ui.listener.VkSdkUIComponentDelegate

/**
 * Delegate for containing all SDK page which support UI [Taggable]. This specification of
 * [VkSdkActivity] support integration of VkSdkActivity into unknown [FragmentActivity] since which
 * inherited from [VkSdkActivity] no other fragment activity can be inherited at the same time.
 */
public class VkSdkActivityDelegate(activity: FragmentActivity, tag: String) {

    /**
     * Subscribes as soon as it is constructed. The delegate keeps no reference, so it can be
     * discarded right away.
     */
    init {
        val delegate = VkSdkUIComponentDelegate()
        delegate.subscribeOnLifecycle(activity, tag)
    }
}
