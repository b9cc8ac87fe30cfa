/*
 * Shows a silent-auth account the user can confirm or switch away from, backed by
 * WhiteLabelAuthPresenter. onViewCreated binds the views, attaches the presenter, swaps the avatar
 * placeholder for a superapp image view and forwards both button clicks to the presenter. The
 * presenter then drives the screen through showProgress, showProfileInfo and closeScreen. The
 * progress bar's visibility doubles as state: eventScreen reads it to report loading versus
 * existing-account.
 */
package com.vk.auth.whitelabelsatauth

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.VkCustomWhiteLabelAuth
import com.vk.auth.ui.VkCustomWhiteLabelAuthProvider
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.CircularProgressView
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.di.api.ComponentConsumer
import com.vk.silentauth.SilentAuthInfo
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.getSuperappImage
import com.vk.whitelabelauth.di.data.WhiteLabelAuthData

internal class WhiteLabelAuthFragment : BaseAuthFragment<WhiteLabelAuthContract.Presenter>(),
    WhiteLabelAuthContract.View, ComponentConsumer {

    private var progressBar: CircularProgressView? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var userNameText: TextView? = null
    private var userPhoneText: TextView? = null
    private var anotherAccountButton: VkLoadingButton? = null
    private var avatar: VKImageController<out View>? = null

    /**
     * Resolved on first use in showProfileInfo. It is null when uiManager does not implement the
     * provider, and then the title and subtitle get null text.
     */
    private val customAuth by lazy { provideCustomAuth() }

    /**
     * Dismissing a common API error dialog closes the whole screen.
     */
    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(
            requireContext(),
            ::onCommonErrorDismissed
        )
    }

    /**
     * The view counts as loaded only once it is bound and the progress bar is not VISIBLE. Before
     * onViewCreated, progressBar is null, so the result is LOADING. After showProgress(false), it
     * is EXISTING_ACCOUNT.
     */
    override val eventScreen: SchemeStatSak.EventScreen get() {
        return if (progressBar != null && progressBar?.visibility != View.VISIBLE) {
            SchemeStatSak.EventScreen.SILENT_AUTH_EXISTING_ACCOUNT
        } else {
            SchemeStatSak.EventScreen.SILENT_AUTH_LOADING
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return makeScrollable(inflater, container, R.layout.vk_white_label_auth_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.white_label_progress_bar)
        titleText = view.findViewById(R.id.white_label_title)
        subtitleText = view.findViewById(R.id.white_label_subtitle)
        userNameText = view.findViewById(R.id.white_label_user_name)
        userPhoneText = view.findViewById(R.id.white_label_user_phone)
        anotherAccountButton = view.findViewById(R.id.white_label_another_account)

        // Attached after the text views are bound but before avatar exists. A showProfileInfo call
        // made during attach would fill the texts and skip the avatar, because avatar is still
        // null.
        presenter.attachView(this)

        val avatarPlaceholder = view.findViewById<VKPlaceholderView>(R.id.white_label_avatar_placeholder)
        // The factory's view takes the placeholder's spot in the layout, so avatar.view is what
        // later calls show, hide or load into.
        avatar = getSuperappImage().factory.create(requireContext()).also {
            avatarPlaceholder.replaceWith(it.view)
        }

        continueButton?.setOnClickListenerWithLock(::handleContinueClick)
        anotherAccountButton?.setOnClickListenerWithLock(::handleAnotherAccountClick)

        AuthUtils.hideKeyboard(requireContext())
    }

    /**
     * Fills and reveals the title, subtitle, name, phone and both buttons. The avatar is loaded
     * only when photo200 is non-null. Otherwise hideAvatar runs, and it also runs when avatar is
     * null, because let then yields null.
     */
    override fun showProfileInfo(profileInfo: SilentAuthInfo) {
        val params = VkAuthViewUtils.createAvatarImageParams(requireContext())

        titleText?.apply {
            text = customAuth?.getWhiteLabelAuthTitleText(requireContext())
            setVisible()
        }

        subtitleText?.apply {
            text = customAuth?.getWhiteLabelAuthSubtitleText(requireContext())
            setVisible()
        }

        userNameText?.setVisible()
        userPhoneText?.setVisible()

        profileInfo.photo200?.let {
            avatar?.view?.setVisible()
            avatar?.load(it, params)
        } ?: hideAvatar()

        userNameText?.text = "${profileInfo.firstName} ${profileInfo.lastName}"
        userPhoneText?.text = VkPhoneFormatUtils.replacePhoneAsterisks(profileInfo.phone)
        continueButton?.setVisible()
        anotherAccountButton?.setVisible()
    }

    /**
     * Also drives the progress bar whose visibility eventScreen reads.
     */
    override fun showProgress(active: Boolean) {
        super.showProgress(active)
        progressBar?.setVisibleOrGone(active)
    }

    override fun createPresenter(savedInstanceState: Bundle?): WhiteLabelAuthContract.Presenter {
        // Without arguments, data built from two empty strings is used, so a presenter is still
        // created.
        val whiteLabelAuthData = arguments?.getParcelable<WhiteLabelAuthData>(KEY_WHITE_LABEL_AUTH_DATA)
            ?: WhiteLabelAuthData("", "")
        return WhiteLabelAuthPresenter(
            whiteLabelAuthData,
            requireActivity()
        )
    }

    /**
     * Lock requests from the base class change nothing on this screen.
     */
    override fun setUiLocked(lock: Boolean) {
        /** NOPE */
    }

    /**
     * Returns from inside apply only when the cast succeeds; otherwise it falls through to null.
     */
    private fun provideCustomAuth(): VkCustomWhiteLabelAuth? {
        (AuthLibBridge.uiManager as? VkCustomWhiteLabelAuthProvider)?.apply {
            return provideVkCustomWhiteLabelAuth()
        }
        return null
    }

    private fun hideAvatar() {
        avatar?.view?.setGone()
    }

    /**
     * Routes closing through the activity's back handling. Nothing happens once the fragment is
     * detached and activity is null.
     */
    override fun closeScreen() {
        activity?.onBackPressed()
    }

    private fun handleContinueClick(view: android.view.View) {
        presenter.onContinueClicked()
    }

    private fun handleAnotherAccountClick(view: android.view.View) {
        presenter.onAnotherAccountClicked()
    }

    private fun onCommonErrorDismissed(dialog: DialogInterface?) {
        closeScreen()
    }

    companion object {

        /**
         * @see [com.vk.whitelabelauth.di.data.WhiteLabelAuthData]
         */
        private const val KEY_WHITE_LABEL_AUTH_DATA = "key_white_label_auth_data"

        /**
         * Holds exactly the one entry that createPresenter reads back under
         * KEY_WHITE_LABEL_AUTH_DATA.
         */
        fun createArgs(whiteLabelAuthData: WhiteLabelAuthData): Bundle {
            return Bundle(1).apply {
                putParcelable(KEY_WHITE_LABEL_AUTH_DATA, whiteLabelAuthData)
            }
        }

    }

}
