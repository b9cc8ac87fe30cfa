// Stand-in for the OK sign-in screen of the maker's OAuth SDK (com.vk.oauth.ok): sign-in with OK is not available in this build.
package com.vk.oauth.ok

import android.app.Activity
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.util.OkAuthType

/**
 * No OK sign-in screen is shown: startAuth only marks the request as pending on the OK SDK stand-in,
 * whose result handling then reports "not available".
 */
internal class VkOkAuthActivity : Activity() {

    companion object {
        fun startAuth(activity: Activity, appId: String, appKey: String, redirectUri: String) {
            Odnoklassniki.getInstance().requestAuthorization(activity, redirectUri, OkAuthType.ANY)
        }
    }
}
