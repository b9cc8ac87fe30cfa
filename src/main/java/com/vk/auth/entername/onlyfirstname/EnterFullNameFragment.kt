/*
 * Reuses the shared name-entry screen to ask for one name only: after the base view is built, it
 * relabels the first-name field and hides the last-name field and gender picker, and it pairs the
 * screen with EnterFullNamePresenter.
 */
package com.vk.auth.entername.onlyfirstname

import android.os.Bundle
import android.view.View
import com.vk.auth.common.R
import com.vk.auth.entername.EnterNameFragment
import com.vk.auth.ui.AuthDrawableHelper

internal class EnterFullNameFragment : EnterNameFragment(), EnterFullNameView {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstNameView.setHint(getString(R.string.vk_auth_sign_up_enter_name_title))
        lastNameView.visibility = View.GONE
        genderContainer.visibility = View.GONE
    }

    override fun showNameIsTooShortError() {
        subtitleView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        // Only the first-name field is visible, so it alone is marked red, and the subtitle is
        // hidden first so the error text takes its place.
        firstNameView.background = AuthDrawableHelper.getEditTextBackgroundErrorDrawable(requireContext())
        errorView.text = getString(R.string.vk_auth_sign_up_enter_name_error_name_too_short)
    }

    override fun createPresenter(savedInstanceState: Bundle?): EnterFullNamePresenter {
        return EnterFullNamePresenter(savedInstanceState)
    }

}
