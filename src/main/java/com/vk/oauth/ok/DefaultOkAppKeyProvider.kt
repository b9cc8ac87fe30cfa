/*
 * Supplies the Odnoklassniki app key by reading one string entry from the metadata bundle that
 * getMetadata returns.
 */
package com.vk.oauth.ok

import android.content.Context
import android.content.pm.PackageManager
import com.vk.superapp.core.extensions.getMetadata

/** Default implementation of [VkOkAppKeyProvider] */
internal class DefaultOkAppKeyProvider : VkOkAppKeyProvider {

    /**
     * @throws PackageManager.NameNotFoundException
     * @see VkOkAppKeyProvider.getAppKey */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getAppKey(context: Context): String {
        val metaData = context.getMetadata()
        // A missing entry yields the empty-string default rather than null, so callers always
        // receive a non-null String.
        return metaData.getString("com.vk.oauth.ok.OAUTH_APP_KEY", "")
    }
}
