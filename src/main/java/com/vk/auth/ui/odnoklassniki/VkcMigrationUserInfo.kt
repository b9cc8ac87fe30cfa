/*
 * Holds one account's display data for migration; the service icon is optional.
 */
package com.vk.auth.ui.odnoklassniki

import android.graphics.Bitmap

data class VkcMigrationUserInfo(
        val fullName: String,
        val serviceName: String,
        val avatarUrl: String,
        val serviceIcon: Bitmap? = null
)
