/*
 * Contract for starting verification of the user's phone from an Activity and request code.
 */
package com.selmetec.youla.providers

import android.app.Activity

interface UserPhoneVerifierProxy {
    fun veryUserPhone(activity: Activity, requestCode: Int)
}
