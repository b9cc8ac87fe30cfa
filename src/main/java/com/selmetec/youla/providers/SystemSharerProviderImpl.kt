/*
 * Wraps SystemSharer for profile sharing: shareProfile covers the activity with a full-screen
 * loader, starts the share, and removes the loader in whichever callback fires. onActivityResult
 * passes activity results back to the sharer unchanged.
 */
package com.selmetec.youla.providers

import android.app.Activity
import android.content.Intent
import com.selmetec.youla.R
import com.selmetec.youla.features.social.share.Sharer
import com.selmetec.youla.features.social.share.SystemSharer
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.delegate.SystemSharerProvider
import javax.inject.Inject

class SystemSharerProviderImpl @Inject constructor(
    private val systemSharer: SystemSharer,
) : SystemSharerProvider {

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        systemSharer.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun shareProfile(
        activity: BaseActivity,
        shareLink: String,
        shareText: String,
        userId: String,
        isMyUser: Boolean,
    ) {
        activity.showFullScreenLoading()
        // shareUserProfile takes isMyUser before userId, the reverse of this method's own
        // parameter order, so the arguments must stay in this order.
        systemSharer.shareUserProfile(
            activity,
            shareLink,
            shareText,
            isMyUser,
            userId,
            object : Sharer.SocialTaskCallbacks() {
                override fun onSocialTaskSuccess(social: Sharer.SOCIAL?, payload: Sharer.Payload?) {
                    with(activity) {
                        hideFullScreenLoading()
                    }
                }

                // On failure the toast is shown before the loader is hidden, so a failed share
                // does not leave the loader on screen.
                override fun onSocialTaskFail(social: Sharer.SOCIAL?) {
                    with(activity) {
                        showToast(R.string.fail_social_publishing)
                        hideFullScreenLoading()
                    }
                }
            },
        )
    }
}
