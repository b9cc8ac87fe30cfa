package com.vk.oauth.ok

import android.content.Context
import android.content.pm.PackageManager
import com.vk.superapp.core.extensions.getMetadata
import com.vk.superapp.core.types.nonEmptyString

/** Data of Odnoklassniki app to perform authorization */
internal class OkSettings @Throws(PackageManager.NameNotFoundException::class) constructor(context: Context) {

    /** Odnoklassniki app id */
    val appId: String = context.getMetadata().nonEmptyString("com.vk.oauth.ok.OAUTH_APP_ID")
}
