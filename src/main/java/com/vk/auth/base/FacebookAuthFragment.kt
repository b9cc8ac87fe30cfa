/*
 * Adds a Facebook login button to a landing fragment. Clicks are sent to the presenter, the button
 * is shown only when requested and when the presenter reports Facebook auth as available, and it
 * is disabled while the UI is locked.
 */
package com.vk.auth.base

import android.os.Bundle
import android.view.View
import com.vk.auth.common.R
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setVisible

abstract class FacebookAuthFragment<P : FacebookAuthPresenter<*>> : LandingFragment<P>(), AuthView {

    protected lateinit var facebookLoginButton: View

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        facebookLoginButton = view.findViewById(R.id.login_via_fb_button)
        facebookLoginButton.setOnClickListener {
            presenter.onFBLoginClick(this@FacebookAuthFragment)
        }
        setFacebookButtonVisible(true)
    }

    protected fun setFacebookButtonVisible(wantedVisibility: Boolean) {
        // requireContext throws if the fragment is not attached, so this may only be called while
        // it is attached.
        if (wantedVisibility && presenter.isFBAuthAvailable(requireContext())) {
            facebookLoginButton.setVisible()
        } else {
            facebookLoginButton.setInvisible()
        }
    }

    override fun setUiLocked(lock: Boolean) {
        // super is not called, so locking affects only the Facebook button here.
        facebookLoginButton.isEnabled = !lock
    }
}
