/*
 * Activity checks used during start-up. isNotAuthActivity tells whether a screen is outside the
 * login and user-name flow, and isFirstAndInfo tells whether InfoActivity is the only activity
 * created so far.
 */
package com.selmetec.youla.main

import android.app.Activity
import com.selmetec.youla.auth.login.old.OldLoginActivity
import com.selmetec.youla.auth.login.vk.VkLoginActivity
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity
import com.selmetec.youla.features.settings.user_name.EditUserNameActivity
import com.selmetec.youla.main.start.InfoActivity
import com.selmetec.youla.presentation.lifecycle.ActivityTracker

/**
 * These are the same four screens for which updateAuthSkipped leaves the skip flag unchanged; the
 * auth redirect is not built from them.
 */
internal fun Activity.isNotAuthActivity() =
    this !is OldLoginActivity &&
            this !is VkLoginActivity &&
            this !is PhoneAuthActivity &&
            this !is EditUserNameActivity

fun Activity.isFirstAndInfo(activityTracker: ActivityTracker): Boolean {
    return this is InfoActivity && activityTracker.createdActivityCount == 1
}
