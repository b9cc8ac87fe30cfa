/*
 * Implements the profile-deletion navigation contract: contacting support is handed to the
 * injected SupportHelper, while the phone-change path starts a screen itself from the Context the
 * caller passes.
 */
package com.selmetec.youla.features.settings.profile_delete

import android.content.Context
import android.content.Intent
import com.selmetec.youla.features.auth.presentation.ChangePhoneNumberLogoActivity
import com.selmetec.youla.profile_delete.route.ProfileDeleteNavigationDelegate
import com.selmetec.youla.support.api.SupportHelper
import javax.inject.Inject

class ProfileDeleteNavigationDelegateImpl @Inject constructor(
    private val supportHelper: SupportHelper
) : ProfileDeleteNavigationDelegate {

    override fun openContactSupport() {
        supportHelper.openSupportPage()
    }

    /**
     * Builds an explicit Intent for ChangePhoneNumberLogoActivity with no extras, so that screen
     * gets no data from this flow.
     */
    override fun openPhoneChangeFlow(context: Context) {
        context.startActivity(
            Intent(
                context,
                ChangePhoneNumberLogoActivity::class.java
            )
        )
    }
}
