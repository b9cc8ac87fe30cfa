/*
 * Hosts VkcMigrationPasswordView in a bottom sheet that opens fully expanded at full height.
 * Callers build it through newInstance, which puts the VkAskPasswordData into the arguments under
 * a private key. onViewCreated reads that data back and hands it to the view, so a fragment
 * created without those arguments fails at the !! there. The toolbar's navigation button hides the
 * keyboard and dismisses the dialog.
 */
package com.vk.auth.ui.password.migrationpassword

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.client.R
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.utils.AuthUtils

internal class VkcMigrationPasswordBottomSheetFragment : VkAuthBottomSheetFragment() {

    private var askPasswordData: VkAskPasswordData? = null
    override var layoutId: Int = R.layout.vk_ok_to_vkc_ask_password_bottomsheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expand the sheet to full height once it is shown
        dialog.setOnShowListener { di ->
            val modalBottomSheet = (di as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            // If the sheet container is not found, the block is skipped and the sheet keeps its
            // default size and state.
            modalBottomSheet?.apply {
                val bs = BottomSheetBehavior.from(this)
                val lp = this.layoutParams
                // Setting the height to MATCH_PARENT and reassigning the params applies it.
                // Switching to STATE_EXPANDED then opens the sheet to that full height.
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = lp
                bs.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        askPasswordData = arguments?.getParcelable(EXTRA_EXTEND_TOKEN_PASSWORD_DATA)
        view.findViewById<VkcMigrationPasswordView>(R.id.vk_ask_pass_view).also {
            it.setAskPasswordData(askPasswordData!!)
            // Focus goes to the password view so input starts there when the sheet opens.
            it.requestFocus()
        }
        view.findViewById<VkAuthToolbar>(R.id.toolbar).apply {
            setNavigationIconVisible(true)
            setNavigationOnClickListener {
                AuthUtils.hideKeyboard(it.context)
                dialog?.dismiss()
            }
        }
    }

    /**
     * This theme is also passed to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.VkFastLoginBottomSheetTheme

    companion object {

        private const val EXTRA_EXTEND_TOKEN_PASSWORD_DATA = "extra_extend_token_password_data"

        fun createArgs(extendTokenData: VkAskPasswordData): Bundle {
            // Bundle(1) is sized for its single entry, the password data.
            return Bundle(1).apply {
                putParcelable(EXTRA_EXTEND_TOKEN_PASSWORD_DATA, extendTokenData)
            }
        }

        fun newInstance(extendTokenData: VkAskPasswordData): VkcMigrationPasswordBottomSheetFragment {
            return VkcMigrationPasswordBottomSheetFragment().apply {
                arguments = createArgs(extendTokenData)
            }
        }
    }
}
