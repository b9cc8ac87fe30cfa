/*
 * Overrides the install-service step of the activity router with a forced migration bottom sheet
 * that shows the given users. The sheet hides alternative auth, removes a single empty photo, logs
 * a debug line, and is shown on the activity's fragment manager under the tag "installService".
 */
package com.vk.auth.main

import androidx.fragment.app.FragmentActivity
import com.vk.auth.ui.migration.VkMigrationScreenBottomSheetFragment
import com.vk.auth.validation.VkExtraValidationAuthActivityRouter
import com.vk.auth.validation.VkInstallServiceRouterInfo
import com.vk.superapp.core.utils.VKCLogger

internal class VkConnectExtraValidationRouter(activity: FragmentActivity) : VkExtraValidationAuthActivityRouter(activity) {

    override fun openInstallService(info: VkInstallServiceRouterInfo) {
        VKCLogger.d("[ExtraValidation] install confirmation")
        VkMigrationScreenBottomSheetFragment.Builder()
            .force(true)
            .removeSingleEmptyPhoto(true)
            .hideAlternativeAuth(true)
            .provideUsers(info.users)
            .setAuthMetaInfo(info.authMetaInfo)
            .show(activity.supportFragmentManager, "installService")
    }
}
