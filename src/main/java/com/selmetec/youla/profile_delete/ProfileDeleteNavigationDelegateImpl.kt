/*
 * Implements the deletion flow's navigation: contacting support goes to the support helper, and
 * the phone change flow opens its activity from the caller's context.
 */
package com.selmetec.youla.profile_delete

import android.content.Context
import android.content.Intent
import com.selmetec.youla.activities.auth.ChangePhoneNumberLogoActivity
import com.selmetec.youla.profile_delete.route.ProfileDeleteNavigationDelegate
import com.selmetec.youla.utils.SupportHelper
import javax.inject.Inject

class ProfileDeleteNavigationDelegateImpl @Inject constructor(
        private val supportHelper: SupportHelper
) : ProfileDeleteNavigationDelegate {

    override fun openContactSupport() {
        supportHelper.openSupportPage()
    }

    /**
     * The activity is started with a plain intent, with no extras or flags.
     */
    override fun openPhoneChangeFlow(context: Context) {
        context.startActivity(Intent(context, ChangePhoneNumberLogoActivity::class.java))
    }

}
