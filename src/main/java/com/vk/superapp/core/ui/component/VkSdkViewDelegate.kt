/*
 * Finds a lifecycle owner for a view, which is the last visible fragment of its host activity or
 * else the activity itself, and registers that owner with the SDK UI listener under the view's
 * tag.
 */
package com.vk.superapp.core.ui.component

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.vk.auth.utils.toActivitySafe
import com.vk.superapp.core.ui.listener.VkSdkUIComponentDelegate
import com.vk.superapp.core.utils.VKCLogger

public class VkSdkViewDelegate(view: View) {

    init {
        val context = view.context
        // This is null when the context yields no FragmentActivity; then the fragment is null too,
        // and the view is only logged below.
        val activity = context.toActivitySafe() as? FragmentActivity
        val fragment = activity?.supportFragmentManager?.fragments
            ?.findLast { it.isVisible }

        val lifecycleOwner: LifecycleOwner? = fragment ?: activity
        val tag = (view as? Taggable)?.tag() ?: "VkSdkView"
        val additionalInfo = when {
            fragment != null -> "(parent is fragment)"
            activity != null -> "(parent is activity)"
            else -> null
        }

        if (lifecycleOwner != null) {
            val delegate = VkSdkUIComponentDelegate()
            delegate.subscribeOnLifecycle(lifecycleOwner, tag, additionalInfo)
        } else {
            VKCLogger.i("VkSdkUiListenerImpl: null lifecycle owner of $tag")
        }
    }
}
