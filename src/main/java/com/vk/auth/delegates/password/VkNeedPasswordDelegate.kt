/*
 * Turns the global AuthLib callback list into a one-shot result for a delegate callback. A
 * temporary listener is registered, then the router opens the password screen.
 */
package com.vk.auth.delegates.password

import com.vk.auth.api.models.AuthResult
import com.vk.auth.delegates.VkAuthDelegateCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.ui.password.askpassword.VkAskPasswordSATLoginData

class VkNeedPasswordDelegate(val router: VkNeedPasswordContract.Router) {

    fun onNeedPassword(data: VkAskPasswordSATLoginData, callback: VkAuthDelegateCallback = VkAuthDelegateCallback.DUMMY) {
        // The listener is added before the screen opens, so it is already in place when the screen
        // reports. It removes itself on either outcome, so each onNeedPassword call reports one
        // result.
        AuthLib.addAuthCallback(
            object : VkClientAuthCallback {

                override fun onAuth(authResult: AuthResult) {
                    AuthLib.removeAuthCallback(this)
                    callback.onSuccess(authResult)
                }

                override fun onCancelEnterPassword() {
                    AuthLib.removeAuthCallback(this)
                    // A cancelled password entry maps to onError with no throwable.
                    callback.onError()
                }
            }
        )
        router.openEnterPassword(data)
    }
}
