/*
 * Opens the portfolios screen by executing a new PortfoliosIntent on the given host activity.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.PortfoliosIntent
import javax.inject.Inject

class TariffExternalRouterImpl @Inject constructor(): TariffExternalRouter {

    override fun openPortfolio(host: BaseActivity) {
        PortfoliosIntent().execute(host)
    }
}
