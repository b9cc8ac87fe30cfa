/*
 * Shows a carousel of accounts with buttons to continue as the selected one, use another account,
 * sign up, or edit the list. Taps that need the presenter go through lock-guarded click listeners.
 * The settings and done buttons only switch the carousel in and out of configuring mode inside the
 * fragment. onViewCreated must run before setUiLocked or onDestroyView, since both use the
 * lateinit views and terms controller that it assigns.
 */
package com.vk.auth.init.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.vk.auth.common.R
import com.vk.auth.init.carousel.BaseProfileCarouselFragment
import com.vk.auth.terms.TermsControllerNew
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.UserItem

open class ExchangeLoginFragment : BaseProfileCarouselFragment<ExchangeLoginPresenter>(),
    ExchangeLoginView {

    protected lateinit var useAnotherAccountButton: TextView
    /**
     * Nullable because the lookup for R.id.register may find nothing, so every use goes through a
     * safe call.
     */
    protected var signUpButton: TextView? = null
    protected lateinit var settingsButton: View
    private lateinit var settingsDoneButton: View
    /**
     * Buttons that are hidden while the carousel is being configured and shown again when
     * configuring ends.
     */
    private lateinit var disabledSettingsButtons: Group

    private lateinit var legalNotesView: TextView
    private lateinit var termsController: TermsControllerNew

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.START_PROCEED_AS

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.vk_auth_exchange_login_fragment, container, false)
    }

    /**
     * Releases the terms controller created in onViewCreated before the base class tears the view
     * down.
     */
    override fun onDestroyView() {
        termsController.onDestroyView()
        super.onDestroyView()
    }

    /**
     * Enters configuring mode and fades the settings buttons out and the done button in. The
     * carousel and its children are excluded from the fade.
     */
    protected open fun onSettingsOpen() {
        val transition = TransitionSet()
            .addTransition(Fade())
            .excludeTarget(userCarousel, true)
            .excludeChildren(userCarousel, true)
        // The delayed transition must start before the visibility changes below, otherwise those
        // changes happen without animation.
        TransitionManager.beginDelayedTransition(view as ViewGroup, transition)

        userCarousel.isConfiguring = true
        disabledSettingsButtons.setInvisible()
        settingsDoneButton.setVisible()
    }

    /**
     * Reverses onSettingsOpen. It leaves configuring mode, shows the settings buttons again and
     * removes the done button from the layout with setGone.
     */
    protected open fun onSettingsDone() {
        val transition = TransitionSet()
            .addTransition(Fade())
            .excludeTarget(userCarousel, true)
            .excludeChildren(userCarousel, true)
        TransitionManager.beginDelayedTransition(view as ViewGroup, transition)

        userCarousel.isConfiguring = false
        disabledSettingsButtons.setVisible()
        settingsDoneButton.setGone()
    }

    /**
     * By default a selection only relabels the continue button, and subclasses can extend this.
     */
    protected open fun onUserSelected(users: List<UserItem>, index: Int) {
        updateContinueButton(users, index)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        useAnotherAccountButton = view.findViewById(R.id.use_another_account)
        useAnotherAccountButton.setOnClickListenerWithLock { presenter.onUseAnotherAccountClick() }

        signUpButton = view.findViewById(R.id.register)
        signUpButton?.setOnClickListenerWithLock { presenter.onSignUpClick() }

        settingsButton = view.findViewById(R.id.settings)
        settingsButton.setOnClickListener { onSettingsOpen() }

        settingsDoneButton = view.findViewById(R.id.settings_done)
        settingsDoneButton.setOnClickListener { onSettingsDone() }

        disabledSettingsButtons = view.findViewById(R.id.disabled_settings_buttons)

        legalNotesView = view.findViewById(R.id.exchange_login_legal_notes)
        // Passes the continue button's current label for the legal notes, or an empty string when
        // the button or its text is missing.
        termsController = TermsControllerNew(presenter, legalNotesView, continueButton?.text?.toString()?:"")

        // The logo lookup may find nothing, so its click handler is attached only when the view
        // exists.
        view.findViewById<View?>(R.id.logo)?.setOnClickListenerWithLock { presenter.onLogoClick() }
    }

    /**
     * Besides what the base class locks, this also disables the use-another-account, sign-up and
     * settings buttons.
     */
    override fun setUiLocked(lock: Boolean) {
        super.setUiLocked(lock)
        val enabled = !lock
        useAnotherAccountButton.isEnabled = enabled
        signUpButton?.isEnabled = enabled
        settingsButton.isEnabled = enabled
    }

    override fun updateContinueButton(users: List<UserItem>, index: Int) {
        continueButton?.apply {
            // With two users and index 1, the label names users[1].firstName. With one or zero
            // users, it shows the generic continue text without indexing, so index only needs to
            // be valid when there is more than one user.
            text = if (users.size > 1) {
                getString(R.string.vk_auth_account_continue_as, users[index].firstName)
            } else {
                getString(R.string.vk_auth_account_continue)
            }
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?): ExchangeLoginPresenter {
        return ExchangeLoginPresenter(savedInstanceState)
    }
}
