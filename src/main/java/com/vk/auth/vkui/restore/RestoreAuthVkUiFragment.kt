/*
 * Fragment for the restore flow: createArgs builds a restore page address on static.vk.com and
 * stores it in a Bundle through fillArgs, and createPresenter supplies a RestoreVkUiPresenter.
 */
package com.vk.auth.vkui.restore

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.vk.auth.utils.AuthUtils
import com.vk.auth.vkui.base.BaseAuthVkUiFragment

internal class RestoreAuthVkUiFragment : BaseAuthVkUiFragment() {

    override fun createPresenter(savedInstanceState: Bundle?): RestoreVkUiPresenter {
        // The presenter starts with no access token and no secret.
        return RestoreVkUiPresenter(null, null)
    }

    companion object {
        fun createArgs(urlFrom: String?, login: String?): Bundle {
            return Bundle().apply { fillArgs(this, getRestoreUrl(urlFrom, login)) }
        }

        private fun getRestoreUrl(urlFrom: String?, login: String?): String {
            val builder = Uri.Builder()
                    .scheme("https")
                    .authority("static.vk.com")
                    .appendPath("restore")
                    .appendQueryParameter("lang", AuthUtils.getDeviceLang())

            if (!TextUtils.isEmpty(urlFrom)) {
                val originUrl = Uri.parse(urlFrom)
                // queryParameterNames lists each name once and getQueryParameter returns that
                // name's first value, so for a=1&a=2 only a=1 is copied, placed after lang.
                originUrl.queryParameterNames.forEach { key ->
                    builder.appendQueryParameter(key, originUrl.getQueryParameter(key))
                }
            }

            if (!TextUtils.isEmpty(login)) {
                // login is appended last, so the query order is lang, then the copied parameters,
                // then login.
                builder.appendQueryParameter("login", login)
            }

            return builder.build().toString()
        }
    }

}
