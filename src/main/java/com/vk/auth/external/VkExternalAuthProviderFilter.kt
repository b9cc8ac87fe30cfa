/*
 * Accepts a package as a provider only when the ACTION_VIEW intent for its base URI resolves to an
 * activity inside that same package. The check fails if no activity handles the intent, or if
 * another app's activity does.
 */
package com.vk.auth.external

import android.content.Context
import android.content.Intent
import com.vk.auth.oauth.vk.VkExternalAuthUriBuilder
import com.vk.silentauth.client.VkProviderFilter

internal class VkExternalAuthProviderFilter(context: Context) : VkProviderFilter {

    private val packageManager = context.packageManager

    override fun checkProvider(hostPackage: String): Boolean {
        val baseUri = VkExternalAuthUriBuilder.buildAppBaseUri(hostPackage)
        val intent = Intent(Intent.ACTION_VIEW, baseUri)
        val activityInfo = packageManager.resolveActivity(intent, 0)?.activityInfo
        return (activityInfo != null) && (activityInfo.packageName == hostPackage)
    }
}
