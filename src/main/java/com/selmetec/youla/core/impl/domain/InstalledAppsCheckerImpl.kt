/*
 * Answers whether one specific app is installed by asking the package manager about a fixed
 * package name.
 */
package com.selmetec.youla.core.impl.domain

import android.app.Application
import com.selmetec.youla.base.utils.ktx.isPackageInstalled
import com.selmetec.youla.domain.interactor.InstalledAppsChecker
import javax.inject.Inject

/**
 * Package name passed to isPackageInstalled by isVkInstalled.
 */
private const val VK_PACKAGE_NAME = "com.vkontakte.android"

class InstalledAppsCheckerImpl @Inject constructor(
    private val application: Application
) : InstalledAppsChecker {

    override fun isVkInstalled(): Boolean =
        application.packageManager.isPackageInstalled(VK_PACKAGE_NAME)
}
