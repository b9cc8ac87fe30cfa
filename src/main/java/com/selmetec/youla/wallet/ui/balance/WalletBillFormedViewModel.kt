/*
 * Handles the bill-formed screen's back and download-bill events and checks the storage permission
 * under request code 1610 before a download starts. A download request stores its URL in
 * pendingBillUrl. If the permission is already granted it downloads at once; otherwise it posts a
 * permission request and waits for the matching PermissionsResult to arrive through accept.
 * Starting a download or receiving a denial clears pendingBillUrl, so a later result cannot
 * restart an old download.
 */
package com.selmetec.youla.wallet.ui.balance

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.ShowPermissionForeverDeniedDialog
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager
import javax.inject.Inject

class WalletBillFormedViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val permissionsManager: PermissionsManager,
    private val downloadManager: WalletDownloadManager
) : BaseVm<ViewState>() {

    private var pendingBillUrl: String? = null

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        // Events of any other type reach no branch and are ignored.
        when (event) {
            is BaseUiEvent.Back ->
                postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.PermissionsResult -> handlePermissionsResult(event)
            is WalletUIEvent.Balance.DownloadBill -> handleDownloadBill(event)
        }
    }

    private fun handleDownloadBill(event: WalletUIEvent.Balance.DownloadBill) {
        // Saved before the permission check so the URL is still known when the permission result
        // comes back later through accept.
        pendingBillUrl = event.url

        // 1610 is the storage permission request code for bill downloads
        if (permissionsManager.isPermissionsGranted(1610)) {
            downloadBill(event.url)
        } else {
            postEvent(permissionsManager.getRequestPermission(1610))
        }
    }

    private fun handlePermissionsResult(event: BaseUiEvent.PermissionsResult) {
        // Results carrying any request code other than 1610 are ignored.
        when (event.requestCode) {
            1610 -> {
                if (event.isAllPermissionsGranted) {
                    // A grant with no pending URL, such as one arriving after the download already
                    // ran, starts nothing.
                    if (pendingBillUrl != null) {
                        downloadBill(pendingBillUrl!!)
                    }
                } else {
                    // A permanent denial also shows the send-to-settings dialog. A plain denial
                    // only drops the pending URL, so the user must tap download again to be asked
                    // once more.
                    if (event.hasAlwaysDeniedPermissions) {
                        postEvent(
                            ShowPermissionForeverDeniedDialog(
                                R.string.storage_permission_is_denied,
                                R.string.wallet_bill_storage_permission_deny_forever,
                                R.drawable.ic_files_circle_48
                            )
                        )
                        pendingBillUrl = null
                    } else {
                        pendingBillUrl = null
                    }
                }
            }
        }
    }

    private fun downloadBill(billUrlFull: String) {
        downloadManager.downloadBill(billUrlFull)
        postEvent(Toast(resourceProvider.getString(R.string.wallet_documents_download_starts)))

        // Clearing the URL after the download call keeps a later 1610 result from downloading the
        // same bill a second time.
        pendingBillUrl = null
    }
}
