/*
 * Bound Android service; each onBind returns a new CommonIdBinderImpl wrapping this service.
 */
package com.vk.commonid.host

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CommonIdService : Service() {

    override fun onBind(intent: Intent?): IBinder {
        return CommonIdBinderImpl(this)
    }
}
