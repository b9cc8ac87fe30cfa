// Stand-in for the maker's sign-in SDK browser screen for account pages (com.vk.auth.vkui.VkAuthBrowserFragment), from its callers:
// it opens the account page url its arguments carry; the ban and restore pages have no url in this build, so those screens close at once.
package com.vk.auth.vkui

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.vk.auth.restore.RestoreNavValue
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.api.models.BanInfo

open class VkAuthBrowserFragment : VkBrowserFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.getString(KEY_URL).isNullOrEmpty()) {
            finishWithResult(Activity.RESULT_CANCELED, null)
        }
    }

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_ACCESS_TOKEN = "key_access_token"
        private const val KEY_SECRET = "key_secret"
        private const val KEY_MEMBER_NAME = "key_member_name"
        private const val KEY_NAV_VALUE = "key_nav_value"
        private const val KEY_CLOSE_ON_SUCCESS = "key_close_on_success"

        fun createArgsForBanedUser(banInfo: BanInfo): Bundle = bundleOf(
            KEY_MEMBER_NAME to banInfo.memberName,
            KEY_ACCESS_TOKEN to banInfo.accessToken,
            KEY_SECRET to banInfo.secret,
        )

        fun createArgsForRestore(accessToken: String?, secret: String?, url: String?, navValue: RestoreNavValue?): Bundle = bundleOf(
            KEY_ACCESS_TOKEN to accessToken,
            KEY_SECRET to secret,
            KEY_URL to url,
            KEY_NAV_VALUE to navValue?.name,
        )

        fun createArgsForOpenLkByUrl(accessToken: String, secret: String?, closeOnSuccess: Boolean, url: String?): Bundle = bundleOf(
            KEY_ACCESS_TOKEN to accessToken,
            KEY_SECRET to secret,
            KEY_CLOSE_ON_SUCCESS to closeOnSuccess,
            KEY_URL to url,
        )
    }
}
