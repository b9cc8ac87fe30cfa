/*
 * Shows the blocked-account page. createArgs packs the page URL and the credentials from BanInfo
 * into the fragment arguments, and createPresenter reads those credentials back to build the
 * presenter, which supplies the bridge.
 */
package com.vk.auth.vkui.blocked

import android.net.Uri
import android.os.Bundle
import com.vk.superapp.core.api.models.BanInfo
import com.vk.auth.utils.AuthUtils
import com.vk.auth.vkui.base.BaseAuthVkUiFragment

class BlockedAuthVkUiFragment : BaseAuthVkUiFragment() {

    companion object {
        fun createArgs(banInfo: BanInfo): Bundle {
            // Capacity 3 matches the three keys stored: url, accessToken and secret.
            return Bundle(3).also {
                fillArgs(it, banInfo.memberName.getUrl())
                it.putString("accessToken", banInfo.accessToken)
                it.putString("secret", banInfo.secret)
            }
        }

        /**
         * A null member name becomes an empty first_name parameter; lang comes from the device
         * language.
         */
        private fun String?.getUrl(): String {
            return Uri.Builder()
                .scheme("https")
                .authority("static.vk.com")
                .appendPath("blocked")
                .appendQueryParameter("lang", AuthUtils.deviceLang)
                .appendQueryParameter("first_name", this.orEmpty())
                .build().toString()
        }
    }

    /**
     * Read from the arguments on each access, and null when no value is stored.
     */
    private val accessToken: String? get() = arguments?.getString("accessToken")
    private val secret: String? get() = arguments?.getString("secret")

    override fun createPresenter(savedInstanceState: Bundle?): BlockedVkUiPresenter {
        return BlockedVkUiPresenter(accessToken, secret)
    }
}
