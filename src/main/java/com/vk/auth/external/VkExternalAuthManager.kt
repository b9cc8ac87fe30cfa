/*
 * Public entry point that starts the external auth flow for an activity with no user, so in NATIVE
 * mode it opens the fast-login dialog.
 */
package com.vk.auth.external

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.disposables.Disposable

@Suppress("unused")
class VkExternalAuthManager(activity: FragmentActivity) {

    private val authDelegate = VkExternalAuthDelegate(VkExternalAuthViewDelegate(activity))

    fun startExternalAuthFlow(): Disposable = authDelegate.startExternalAuthFlow(null)
}
