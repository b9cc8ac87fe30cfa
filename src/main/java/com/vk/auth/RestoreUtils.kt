/*
 * Builds restore-page URLs under the https static.vk.com restore path for each restore reason and
 * decides whether a login accompanies them. The query depends on the reason subtype, and unknown
 * reasons yield no URL.
 */
package com.vk.auth

import android.net.Uri
import com.vk.auth.main.AlreadyHaveVkAccountRestoreReason
import com.vk.auth.main.CancelByOwnerRestoreReason
import com.vk.auth.main.ForgetPasswordRestoreReason
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.UnknownRestoreReason

internal object RestoreUtils {

    private fun getBaseUriBuilder() =
            Uri.Builder()
                    .scheme("https")
                    .authority("static.vk.com").appendPath("restore")

    fun getUrlFrom(restoreReason: RestoreReason): String? {
        if (restoreReason is UnknownRestoreReason) return null

        // The when has no else branch, so it must cover every RestoreReason subtype; its Unknown
        // branch is unreachable after the early return.
        val uriBuilder: Uri.Builder? = when (restoreReason) {
            is CancelByOwnerRestoreReason ->
                        getBaseUriBuilder()
                                .appendQueryParameter("act", "cancel_by_owner")
                                .appendQueryParameter("id", restoreReason.restoreRequestId.toString())
                                .appendQueryParameter("hash", restoreReason.restoreHash)
            is AlreadyHaveVkAccountRestoreReason ->
                getBaseUriBuilder()
                        .appendQueryParameter("act", "return_page")
                        .apply {
                            // sid is appended only when non-null, so the query may hold just
                            // act=return_page.
                            restoreReason.sid?.let {
                                appendQueryParameter("sid", it)
                            }
                        }
            is ForgetPasswordRestoreReason -> getBaseUriBuilder()
                    .apply {
                        restoreReason.sid?.let {
                            appendQueryParameter("sid", it)
                        }
                    }
            UnknownRestoreReason -> null
        }

        return uriBuilder?.build()?.toString()
    }

    fun getLoginQueryParameter(
            login: String?,
            restoreReason: RestoreReason
    ): String? {
        // Cancel-by-owner never passes the login on; every other reason returns it unchanged, null
        // included.
        if (restoreReason is CancelByOwnerRestoreReason) return null
        return login
    }

}
