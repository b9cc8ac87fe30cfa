/*
 * Checks through the application's package manager whether one fixed app package is installed.
 */
package com.selmetec.youla.utils

import android.app.Application
import com.selmetec.youla.base.utils.ktx.isPackageInstalled
import javax.inject.Inject

class InstalledAppsChecker @Inject constructor(
    private val app: Application
) {

    fun isVkInstalled(): Boolean =
        app.packageManager.isPackageInstalled("com.vkontakte.android")
}
