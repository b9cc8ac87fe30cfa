/*
 * This is the bottom-sheet variant of the password check screen. It inflates its own layout and
 * runs the base fragment's view setup first. It then wires the exit icon and the forgot-password
 * link, and resizes the inherited error image and retry button. The exit icon hides the keyboard
 * before dismissing the sheet, while the forgot-password tap goes straight to the presenter.
 * Instances are built through getInstance, which stores the init structure in the fragment
 * arguments.
 */
package com.vk.auth.ui.checkaccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.vk.auth.common.R
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.setMarginTop
import com.vk.core.util.Screen

internal class PasswordCheckBottomSheetFragment : BasePasswordCheckFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.vk_check_password_bottomsheet_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle = view.findViewById<VkAuthTextView>(R.id.toolbar_title)
        val divider = view.findViewById<View>(R.id.divider)

        val exitIcon = view.findViewById<ImageView>(R.id.check_password_navigation_icon).apply {
            setOnClickListener { onExitIconClick(this@PasswordCheckBottomSheetFragment, it) }
        }

        val forgetPassword = view.findViewById<VkAuthTextView>(R.id.forget_password).apply {
            setOnClickListener { onForgetPasswordTapped(this@PasswordCheckBottomSheetFragment, it) }
        }

        errorImage.setMarginTop(errorImageTopMargin)

        // This replaces the layout params outright, giving a full-width button 44 dp tall. Any
        // margins set on the previous params are dropped.
        retryBtn.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, retryButtonHeight)
    }

    companion object {

        /**
         * These sizes are evaluated once, when the companion is first used, and are shared by
         * every instance.
         */
        private val errorImageTopMargin = Screen.dp(0)
        private val retryButtonHeight = Screen.dp(44)

        private fun onExitIconClick(fragment: PasswordCheckBottomSheetFragment, view: View) {
            val context = view.context
            AuthUtils.hideKeyboard(context)
            fragment.dismiss(false)
        }

        private fun onForgetPasswordTapped(fragment: PasswordCheckBottomSheetFragment, view: View) {
            fragment.presenter.onForgetPasswordClick()
        }

        fun getInstance(structure: PasswordCheckInitStructure): PasswordCheckBottomSheetFragment =
            PasswordCheckBottomSheetFragment().apply {
                // Bundle(1) only presizes the map for this single entry. The structure is stored
                // as a Parcelable under the key structure.
                arguments = Bundle(1).apply {
                    putParcelable("structure", structure)
                }
            }
    }
}
