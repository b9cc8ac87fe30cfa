/*
 * Starts phone authentication in edit mode for a result, which comes back to the calling activity
 * under the given request code.
 */
package com.selmetec.youla.proxy

import android.app.Activity
import com.selmetec.youla.intent.PhoneAuthIntent
import com.selmetec.youla.providers.UserPhoneVerifierProxy

class UserPhoneVerifierProxyImpl: UserPhoneVerifierProxy {

    override fun veryUserPhone(activity: Activity, requestCode: Int) {
        val intent = PhoneAuthIntent()
        intent.withEditMode(true)
        intent.executeForResult(activity, requestCode)
    }
}
