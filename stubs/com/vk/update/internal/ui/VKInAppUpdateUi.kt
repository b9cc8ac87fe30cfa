// Stand-in for the VK in-app update library's com.vk.update.internal.ui.VKInAppUpdateUi (the maker's own SDK): the prompts of an in-app update, as plain platform dialogs.
package com.vk.update.internal.ui

import android.app.Activity
import android.app.AlertDialog
import androidx.annotation.DrawableRes
import com.vk.update.core.InAppUpdateUi

class VKInAppUpdateUi(
    private val activity: Activity,
    private val config: Config
) : InAppUpdateUi {

    override val permissionsRationaleRes: Int = 0

    override fun showDownloading(bytesDownloaded: Long, bytesToDownload: Long) {}

    override fun showDownload(onStartDownloadClick: () -> Unit, onPostponeDownloadClick: () -> Unit) {
        dialog()
            .setPositiveButton(android.R.string.ok) { _, _ -> onStartDownloadClick() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onPostponeDownloadClick() }
            .show()
    }

    override fun showInstallError(error: Throwable) {}

    override fun showDownloadError(error: Throwable, onRetryDownloadClick: () -> Unit) {}

    override fun showInstall(onStartInstallClick: () -> Unit) {
        dialog()
            .setPositiveButton(android.R.string.ok) { _, _ -> onStartInstallClick() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun dialog(): AlertDialog.Builder = AlertDialog.Builder(activity).apply {
        if (config.downloadConfig.appIconRes != 0) setIcon(config.downloadConfig.appIconRes)
    }

    class Config(
        val downloadConfig: DownloadConfig = DownloadConfig(),
        val installConfig: InstallConfig = InstallConfig()
    )

    class DownloadConfig(@DrawableRes val appIconRes: Int = 0)

    class InstallConfig
}
