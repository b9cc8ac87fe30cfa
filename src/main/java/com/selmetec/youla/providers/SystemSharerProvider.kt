/*
 * Shares a profile by link and text. The activity may be null, and isMyUser marks the caller's own
 * profile.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.activities.BaseActivity

interface SystemSharerProvider {
    fun shareProfile(
            activity: BaseActivity?,
            shareLink: String,
            shareText: String,
            userId: String,
            isMyUser: Boolean)
}
