// Stand-in for the maker's sign-in SDK host activity of the modal (QR / other-device) sign-in sheets
// (com.vk.auth.modal.base.ModalAuthHostActivity): opened to scan a QR code with the in-app camera or to close the host.
// This build has neither the QR camera nor a sign-in server behind it, so the host closes as soon as it opens.
package com.vk.auth.modal.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ModalAuthHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object {
        private const val KEY_ACTION = "modal_auth_host_action"
        private const val ACTION_OPEN_CAMERA = "open_camera"
        private const val ACTION_CLOSE = "close"

        fun getOpenCameraIntent(context: Context): Intent =
            Intent(context, ModalAuthHostActivity::class.java).putExtra(KEY_ACTION, ACTION_OPEN_CAMERA)

        fun getCloseIntent(context: Context): Intent =
            Intent(context, ModalAuthHostActivity::class.java)
                .putExtra(KEY_ACTION, ACTION_CLOSE)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
