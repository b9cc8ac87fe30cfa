/*
 * Shows a login screen for an existing profile: the avatar and full name from a ProfileInfo, a
 * password field and a login button labelled with that name. The phone and profile arrive through
 * the argument bundle built by createArgs and are handed to the presenter. Password edits, button
 * clicks and the forgotten-password action are forwarded to the presenter, which drives the view
 * back through the ExistingProfileView methods. AlignmentHelper switches between two
 * ConstraintLayout arrangements depending on whether the keyboard is shown.
 */
package com.vk.auth.existingprofile

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.api.sdk.utils.VKUtils
import com.vk.auth.AlignmentHelper
import com.vk.auth.api.models.ProfileInfo
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.main.AuthUiManager
import com.vk.auth.ui.AuthCircleView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.VkSmartPasswordTextInputLayout
import com.vk.auth.utils.AuthUtils

open class ExistingProfileFragment : LandingFragment<ExistingProfilePresenter>(), ExistingProfileView {

    companion object {
        private const val ARG_PHONE = "PHONE"
        private const val ARG_PROFILE = "PROFILE"

        /**
         * Writes both values under the same keys that onCreate reads back; the bundle is sized for
         * exactly these two entries.
         */
        fun createArgs(phone: String, profileInfo: ProfileInfo) = Bundle(2).apply {
            putString(ARG_PHONE, phone)
            putParcelable(ARG_PROFILE, profileInfo)
        }
    }

    private lateinit var phone: String
    private lateinit var profileInfo: ProfileInfo

    private lateinit var avatarView: AuthCircleView
    private lateinit var nameView: TextView
    private lateinit var notMyAccountButton: View
    private lateinit var passwordContainer: VkSmartPasswordTextInputLayout
    private lateinit var passEditText: EditText
    private lateinit var loginButton: VkLoadingButton
    private lateinit var avatarController: AuthUiManager.ImageViewController

    /**
     * Sends the whole current text to the presenter after every edit, so the presenter holds the
     * latest password, not the individual changes.
     */
    private val passwordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            presenter.setPassword(s.toString())
        }
    }

    /**
     * Reads the fields set in onCreate, so it must not run before they are assigned.
     */
    override fun createPresenter(savedInstanceState: Bundle?): ExistingProfilePresenter {
        return ExistingProfilePresenter(
                phone,
                profileInfo
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment must be created with a bundle from createArgs; a missing phone or profile
        // throws here instead of failing later. Both are assigned before super.onCreate so the
        // base class sees them set.
        phone = arguments?.getString(ARG_PHONE)!!
        profileInfo = arguments?.getParcelable<ProfileInfo>(ARG_PROFILE)!!
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.vk_auth_existing_profile_login_fragment, container, false)
    }

    /**
     * Releases the keyboard-alignment hook, detaches the presenter, then removes the watcher so
     * edits on the old view no longer reach the presenter.
     */
    override fun onDestroyView() {
        AlignmentHelper.onViewWithKeyboardDestroyed(view as ViewGroup)
        presenter.detachView()
        passEditText.removeTextChangedListener(passwordTextWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        avatarView = view.findViewById(R.id.avatar)
        nameView = view.findViewById(R.id.name)
        notMyAccountButton = view.findViewById(R.id.not_my_account)
        passwordContainer = view.findViewById(R.id.password_container)
        passEditText = view.findViewById(R.id.password)
        loginButton = view.findViewById(R.id.continue_btn)

        // The controller's image view goes inside the circle view and starts with the placeholder
        // drawable.
        avatarController = authUiManager.createAvatarImageViewController(requireContext(), R.drawable.vk_placeholder_user_64)
        avatarView.setView(avatarController.imageView)

        passEditText.addTextChangedListener(passwordTextWatcher)
        loginButton.setOnClickListener { presenter.onLoginClick() }
        passwordContainer.setActionButtonClickListener({ presenter.onForgetPasswordClick() }, true)
        notMyAccountButton.setOnClickListener { presenter.onNotMyAccountClick() }

        // A profile without an avatar passes null to the loader instead of a parsed Uri.
        avatarController.load(profileInfo.avatar?.let { Uri.parse(it) })
        nameView.text = profileInfo.fullName

        // For example, a full name of "Anna Smith" fills the login-as string resource with that
        // name.
        loginButton.text = getString(R.string.vk_auth_log_in_as, profileInfo.fullName)

        // The helper calls the first lambda when the keyboard appears and the second when it
        // hides, rearranging the same two views.
        AlignmentHelper.onViewWithKeyboardCreated(
                view as ViewGroup,
                { configureWithKeyboard() },
                { configureWithoutKeyboard() }
        )

        AuthUtils.showKeyboard(passEditText)

        // Attached last, so any presenter call back into the view finds every lateinit view
        // already bound.
        presenter.attachView(this)
    }

    // Pins the login button to the bottom and stacks the password field right above it.
    private fun configureWithKeyboard() {
        (loginButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = VKUtils.dp(16)
            // Clearing the top link detaches the button from the password field, so the button
            // sits only against the parent bottom.
            topToBottom = ConstraintLayout.LayoutParams.UNSET
            topMargin = VKUtils.dp(0)
        }

        (passwordContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToTop = loginButton.id
            topToTop = ConstraintLayout.LayoutParams.UNSET
            // No chain is formed in this arrangement, so any packed style left over from the other
            // arrangement is removed.
            verticalChainStyle = ConstraintLayout.LayoutParams.UNSET
            bottomMargin = VKUtils.dp(16)
        }
    }

    // Packs the password field and the login button into a vertical chain.
    private fun configureWithoutKeyboard() {
        (passwordContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToTop = loginButton.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // With the field's top tied to the parent and the button's bottom tied to the parent,
            // the packed chain keeps the pair together as one block.
            verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            bottomMargin = VKUtils.dp(16)
        }

        (loginButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Drops any bottom-to-top link so the button's bottom is tied only to the parent.
            bottomToTop = ConstraintLayout.LayoutParams.UNSET
            bottomMargin = VKUtils.dp(0)
            topToBottom = passwordContainer.id
            topMargin = VKUtils.dp(0)
        }
    }

    /**
     * The login is ignored; only the password field is filled. For example, "abc" sets the text
     * and puts the cursor at position 3. A null password empties the field.
     */
    override fun fillLoginAndPassword(login: String, password: String?) {
        if (password != null) {
            passEditText.setText(password)
            passEditText.setSelection(password.length)
        } else {
            passEditText.setText("")
        }
    }

    override fun notifyAboutAlreadyUsedPhone(phone: String) {
        presenter.onRestoreRequested(phone)
    }

    /**
     * Locking disables only the login button; the password field is controlled separately by
     * setUiLocked.
     */
    override fun setLoginButtonLocked(lock: Boolean) {
        loginButton.isEnabled = !lock
    }

    override fun setUiLocked(lock: Boolean) {
        passEditText.isEnabled = !lock
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the helper redo its keyboard layout after a rotation or other configuration change.
        AlignmentHelper.onViewWithKeyboardConfigChanged(view as ViewGroup)
    }
}
