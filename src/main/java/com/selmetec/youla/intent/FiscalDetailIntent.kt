/*
 * Opens the fiscal detail screen for the given URL and source screen, which are always passed. An
 * optional payments tab can be added through withTab.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.activities.payment.FiscalDetailActivity
import com.selmetec.youla.models.analytics.SourceScreen

class FiscalDetailIntent(
        private val fiscalUrl: String,
        private val source: SourceScreen
) : YIntent() {

    private var tab: ProfilePaymentsTab? = null

    override fun fillUpAndValidateParameters() {
        params.putParcelable(YIntent.ExtraKeys.SOURCE_SCREEN, source)
        params.putString(YIntent.ExtraKeys.FISCAL_URL,fiscalUrl)
        // The tab is stored as a Serializable and only when it is non-null, so otherwise the key
        // is absent.
        tab?.let {
            params.putSerializable(YIntent.ExtraKeys.PROFILE_PAYMENTS_KEY,it)
        }
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, FiscalDetailActivity::class.java)
    }

    fun withTab(tab: ProfilePaymentsTab?) = apply {
        this.tab = tab
    }
}
