/*
 * Opens ProfilePaymentsActivity on a given tab and records which analytics source screen led
 * there.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.activities.payment.ProfilePaymentsActivity
import com.selmetec.youla.models.analytics.SourceScreen

class ProfilePaymentsIntent(private val tab: ProfilePaymentsTab,
                            private val source : SourceScreen) : YIntent() {

    override fun fillUpAndValidateParameters() {
        params.putParcelable(ExtraKeys.SOURCE_SCREEN, source)
        // The tab goes in as Serializable and the source as Parcelable. Both come from the
        // constructor, so there is nothing left to validate here.
        params.putSerializable(ExtraKeys.PROFILE_PAYMENTS_KEY, tab)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, ProfilePaymentsActivity::class.java)
    }
}
