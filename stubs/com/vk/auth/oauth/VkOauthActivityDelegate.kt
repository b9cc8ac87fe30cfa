// Stand-in for the VK Connect SDK's com.vk.auth.oauth.VkOauthActivityDelegate: the view of an outside-service sign-in activity, which the
// sign-in observer closes when a used silent token fails.
package com.vk.auth.oauth

import android.app.Activity

internal abstract class VkOauthActivityDelegate(protected val activity: Activity) : ActivityDelegateView {

    /** Closes the sign-in activity. */
    open fun finishActivity() {
        activity.finish()
    }
}
