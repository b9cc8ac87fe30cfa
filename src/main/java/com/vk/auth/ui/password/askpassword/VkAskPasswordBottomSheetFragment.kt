/*
 * Shows a bottom-sheet dialog that hosts the password prompt and passes it the parcelable data
 * stored in the fragment arguments. newInstance packs the data into a one-entry Bundle through
 * createArgs. onViewCreated reads the data back, sets the toolbar picture, hands the data to
 * VkAskPasswordView and focuses that view. It then installs a show listener that expands the sheet
 * as soon as the dialog appears.
 */
package com.vk.auth.ui.password.askpassword

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.client.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.superapp.ui.toolbar.VkAuthToolbar

internal class VkAskPasswordBottomSheetFragment : VkAuthBottomSheetFragment() {

    private lateinit var askPasswordData: VkAskPasswordData

    override var layoutId: Int = R.layout.vk_ask_password_bottomsheet

    override fun getTheme(): Int = R.style.VkFastLoginBottomSheetTheme

    private fun installShowListener() {
        dialog?.setOnShowListener {
            expandBottomSheet(it)
        }
    }


    /**
     * Casts without a check, so the dialog must be a BottomSheetDialog, and it expands only when
     * the design_bottom_sheet view is found.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(com.vk.core.ui.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` throws when the arguments lack this key, so instances must be built through
        // newInstance or createArgs, which use the same key.
        askPasswordData = arguments?.getParcelable<VkAskPasswordData>("extra_extend_token_password_data")!!
        view.findViewById<VkAuthToolbar>(R.id.toolbar).setPicture(AuthLibBridge.uiManager.getToolbarPicture(requireContext()))
        view.findViewById<VkAskPasswordView>(R.id.vk_ask_pass_view).apply {
            setAskPasswordData(askPasswordData)
            // Focus goes to the password view so input can start as soon as the sheet opens.
            requestFocus()
        }
        // Without this listener the sheet would open at its default state rather than
        // STATE_EXPANDED.
        installShowListener()
    }

    companion object {

        fun newInstance(extendTokenData: VkAskPasswordData): VkAskPasswordBottomSheetFragment =
                VkAskPasswordBottomSheetFragment().apply {
                    arguments = createArgs(extendTokenData)
                }

        fun createArgs(extendTokenData: VkAskPasswordData): Bundle =
                Bundle(1).apply {
                    // This key must stay identical to the one read in onViewCreated.
                    putParcelable("extra_extend_token_password_data", extendTokenData)
                }
    }
}
