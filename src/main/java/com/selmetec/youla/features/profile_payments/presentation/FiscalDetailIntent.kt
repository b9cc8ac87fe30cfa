/*
 * Builds the intent that opens FiscalDetailActivity, packing the receipt URL, source screen and an
 * optional payments tab into the params extras. The tab field is read only inside
 * fillUpAndValidateParameters, so withTab affects the extras only if it is called before that
 * method runs.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.intent.YIntent

class FiscalDetailIntent(
    private val fiscalUrl: String,
    private val source: SourceScreen
) : YIntent() {
    private var tab: ProfilePaymentsTab? = null

    override fun fillUpAndValidateParameters() {
        params.apply {
            putParcelable("y_extra_key_source_screen", source)
            putString("y_extra_key_fiscal_url", fiscalUrl)
            // The tab extra is written only when a tab was set. A null tab leaves the key absent.
            tab?.let { putSerializable("y_extra_key_profile_payments_key", it) }
        }
    }

    override fun getTargetIntent(context: Context): Intent = Intent(context, FiscalDetailActivity::class.java)

    /**
     * Returns this so it can be chained after the constructor.
     */
    fun withTab(tab: ProfilePaymentsTab?): FiscalDetailIntent {
        this.tab = tab
        return this
    }
}
