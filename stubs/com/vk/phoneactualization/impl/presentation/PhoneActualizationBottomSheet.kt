// Stand-in for the maker's sign-in library sheet com.vk.phoneactualization.impl.presentation.PhoneActualizationBottomSheet: shows the phone
// number on file; it confirms nothing with a server, so closing it always reports "dismissed" to the router's fragment result.
package com.vk.phoneactualization.impl.presentation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.vk.dto.common.id.UserId

class PhoneActualizationBottomSheet : DialogFragment() {

    class Builder(private val context: Context) {
        private var phone: String = ""
        private var accessToken: String = ""
        private var userId: UserId? = null

        fun setPhoneNumber(phone: String) = apply { this.phone = phone }

        fun setAccessToken(accessToken: String) = apply { this.accessToken = accessToken }

        fun setUserId(userId: UserId) = apply { this.userId = userId }

        fun create(): PhoneActualizationBottomSheet = PhoneActualizationBottomSheet().apply {
            arguments = bundleOf(KEY_PHONE to phone)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(KEY_PHONE).orEmpty())
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_TYPE to RESULT_DISMISSED))
    }

    private companion object {
        const val KEY_PHONE = "phone"
        const val REQUEST_KEY = "req_PhoneActualizationBottomSheet"
        const val RESULT_TYPE = "result_type"
        /** PhoneActualizationResult.Dismissed as the router reads it. */
        const val RESULT_DISMISSED = 1
    }
}
