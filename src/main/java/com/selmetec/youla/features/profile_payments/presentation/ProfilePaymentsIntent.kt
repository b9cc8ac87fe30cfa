/*
 * Builds the launch of ProfilePaymentsActivity, putting the source screen and the tab into its
 * parameters, the tab under the key ProfilePaymentsFragment reads.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.intent.YIntent

class ProfilePaymentsIntent(private val tab: ProfilePaymentsTab,
                            private val source: SourceScreen) : YIntent() {

    override fun fillUpAndValidateParameters() {
        params.apply {
            putParcelable("y_extra_key_source_screen", source)
            putSerializable("y_extra_key_profile_payments_key", tab)
        }
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, ProfilePaymentsActivity::class.java)
    }

}
