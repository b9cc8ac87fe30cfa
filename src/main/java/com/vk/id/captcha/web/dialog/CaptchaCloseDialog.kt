/*
 * Shows a dialog that, once dismissed or backed out of, finishes the host activity with a fade
 * transition and reports a Cancelled captcha result.
 */
package com.vk.id.captcha.web.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import com.vk.id.captcha.CaptchaResult
import com.vk.id.captcha.R
import com.vk.id.captcha.api.VKCaptcha

internal class CaptchaCloseDialog(private val activity: Activity) : Dialog(activity) {
    /**
     * Makes finishCaptcha act only once per dialog, so a close that triggers both dismiss and back
     * handling reports Cancelled a single time.
     */
    private var finished = false

    private fun finishCaptcha() {
        if (finished) return
        finished = true
        activity.finish()
        // API 34 and above use overrideActivityTransition, and older versions fall back to the
        // deprecated overridePendingTransition.
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.fade_in,
                R.anim.fade_out
            )
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        VKCaptcha.closeCaptcha(CaptchaResult.Cancelled)
    }

    override fun dismiss() {
        super.dismiss()
        finishCaptcha()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishCaptcha()
    }
}
