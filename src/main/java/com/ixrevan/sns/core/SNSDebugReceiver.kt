/*
 * A broadcast receiver that throws an Error on every broadcast while the SDK debug flag is set,
 * and does nothing otherwise.
 */
package com.ixrevan.sns.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class SNSDebugReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!SNSMobileSDK.isDebug) {
            return
        }
        throw Error("Test CRASH!")
    }
}
