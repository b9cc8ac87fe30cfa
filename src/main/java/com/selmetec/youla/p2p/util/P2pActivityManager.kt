/*
 * Opens the p2p screen from the application context, which requires FLAG_ACTIVITY_NEW_TASK;
 * SINGLE_TOP reuses an instance already on top instead of stacking another.
 */
package com.selmetec.youla.p2p.util

import android.app.Application
import android.content.Intent
import com.selmetec.youla.p2p.ui.createP2pActivityIntent
import javax.inject.Inject

class P2pActivityManager @Inject constructor(
    private val application: Application
) {

    fun show() {
        application.startActivity(
            createP2pActivityIntent(application).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        )
    }
}
