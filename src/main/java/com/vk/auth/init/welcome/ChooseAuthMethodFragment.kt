/*
 * Builds the start screen with login, sign-up and OAuth service buttons, and passes each click to
 * a ChooseAuthMethodPresenter that it creates. onViewCreated binds the views and sets the bottom
 * margins, and only then attaches the fragment to the presenter. The OAuth container and the
 * sign-up button share one bottom margin derived from the screen height, which is recomputed on
 * every configuration change.
 */
package com.vk.auth.init.welcome

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.api.sdk.utils.VKUtils
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthContainerView
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class ChooseAuthMethodFragment : LandingFragment<ChooseAuthMethodPresenter>(), ChooseAuthMethodView {

    /**
     * Bound in onViewCreated; reading them before that throws.
     */
    private lateinit var oauthContainer: VkOAuthContainerView
    private lateinit var signUpButton: View

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.START

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateBottomMargins()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vk_auth_choose_auth_method_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        oauthContainer = view.findViewById(R.id.choose_auth_method_oauth_container)
        oauthContainer.setOAuthServiceClickListener(::onOauthServiceSelected)

        // Turning off fitsSystemWindows on the root stops system window insets from being applied
        // to it as padding.
        view.fitsSystemWindows = false

        signUpButton = view.findViewById<View>(R.id.sign_up_button).also {
            it.setOnClickListener { v -> onSignUpButtonClick(v) }
        }
        view.findViewById<View>(R.id.login_button).setOnClickListener(::onLoginButtonClick)

        updateBottomMargins()
        // Attached last so the presenter sees fully bound views.
        presenter.attachView(this)
    }

    private fun onLoginButtonClick(view: View) {
        presenter.onLoginClick()
    }

    private fun onSignUpButtonClick(view: View) {
        presenter.onSignUpClick()
    }

    private fun onOauthServiceSelected(oauthService: VkOAuthService) {
        presenter.onOauthClick(oauthService)
    }

    override fun setUiLocked(lock: Boolean) {
        // Only the OAuth container is toggled; the login and sign-up buttons stay enabled.
        oauthContainer.isEnabled = !lock
    }

    override fun createPresenter(savedInstanceState: Bundle?): ChooseAuthMethodPresenter {
        return ChooseAuthMethodPresenter()
    }

    // Bottom margins are a fixed share of the screen height
    private fun updateBottomMargins() {
        // For a height of 2000 the margin is about 257.87, which toInt truncates to 257.
        val margin = VKUtils.height(requireContext()) * 0.12893553223388307
        (oauthContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = margin.toInt()
        }
        oauthContainer.requestLayout()

        (signUpButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            // goneBottomMargin only takes effect while the button's bottom constraint target is
            // gone, so this gap shows only in that case.
            goneBottomMargin = margin.toInt()
        }
        signUpButton.requestLayout()
    }

    companion object
}
