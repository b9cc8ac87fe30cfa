/*
 * Declares sharing of a profile link and text from a BaseActivity, given a user id and whether it
 * is the current user, plus an activity result hook.
 */
package com.selmetec.youla.presentation.delegate

import android.app.Activity
import android.content.Intent
import com.selmetec.youla.presentation.activity.BaseActivity

interface SystemSharerProvider {
    fun shareProfile(
        activity: BaseActivity,
        shareLink: String,
        shareText: String,
        userId: String,
        isMyUser: Boolean
    )

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
