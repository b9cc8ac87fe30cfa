package com.vk.oauth.ok

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.WorkerThread

/**
 * Provider which provides application secret key.
 * Default implementation: [DefaultOkAppKeyProvider]
 */
interface VkOkAppKeyProvider {

    /**
     * @throws PackageManager.NameNotFoundException
     * @return application secret key
     * Default implementation: com.vk.oauth.ok.DefaultOkAppKeyProvider*/
    @WorkerThread
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppKey(context: Context): String
}
