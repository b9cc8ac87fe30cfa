/*
 * Handles the bill screen's back, download-click and permission-result events, and starts the bill
 * download through WalletDownloadManager once storage access is granted. A click stores the URL in
 * pendingBillUrl and either downloads at once or posts a permission request. The matching
 * permission result then downloads the stored URL, shows a forever-denied dialog, or drops it.
 * Every path that finishes a request clears pendingBillUrl.
 */
package com.selmetec.youla.wallet.bill_formed.view_model

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager
import javax.inject.Inject

class WalletBillFormedViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val permissionsManager: PermissionsManager,
    private val downloadManager: WalletDownloadManager
) : BaseVm<ViewState>() {

    /**
     * URL held between a download click and its permission result; null when no download is
     * waiting.
     */
    private var pendingBillUrl: String? = null

    /**
     * Events other than these three are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Back ->
                postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.PermissionsResult ->
                onPermissionsResult(event)
            is WalletUIEvent.DownloadBillClick ->
                onDownloadBillClick(event)
        }
    }

    private fun startBillDownload(billUrlFull: String) {
        downloadManager.downloadBill(billUrlFull)
        postEvent(Toast(resourceProvider.getString(R.string.wallet_documents_download_starts)))
        // Cleared so a later permission result cannot restart the same download.
        pendingBillUrl = null
    }

    /**
     * Results carrying any other request code are ignored and leave pendingBillUrl as it is.
     */
    private fun onPermissionsResult(event: BaseUiEvent.PermissionsResult) {
        // 1610 is the storage permission request code
        if (event.requestCode == 1610) {
            if (event.isAllPermissionsGranted) {
                // With nothing pending, a grant does nothing.
                pendingBillUrl?.let { startBillDownload(it) }
                return
            } else if (event.hasAlwaysDeniedPermissions) {
                postEvent(
                    WalletServiceEvent.ShowPermissionForeverDeniedDialog(
                        com.selmetec.youla.core.R.string.storage_permission_is_denied,
                        R.string.wallet_bill_storage_permission_deny_forever,
                        com.selmetec.youla.base.design_resources.R.drawable.ic_files_circle_48
                    )
                )
                pendingBillUrl = null
                return
            }

            // A plain denial drops the URL without a message; the next click asks again.
            pendingBillUrl = null
        }
    }

    private fun onDownloadBillClick(event: WalletUIEvent.DownloadBillClick) {
        // Stored before the check so the URL is still there when an asynchronous permission result
        // arrives.
        pendingBillUrl = event.url

        if (permissionsManager.isPermissionsGranted(1610)) {
            startBillDownload(event.url)
        } else {
            postEvent(permissionsManager.getRequestPermission(1610))
        }
    }
}
