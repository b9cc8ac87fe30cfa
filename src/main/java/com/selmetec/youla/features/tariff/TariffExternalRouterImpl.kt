/*
 * Lets the tariff feature open the portfolio and store screens by running their intents on the
 * host activity. It holds no state and needs no injected dependencies.
 */
package com.selmetec.youla.features.tariff

import com.selmetec.youla.portfolio.intent.PortfoliosIntent
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.router.TariffExternalRouter
import com.selmetec.youla.store.intent.StoreIntent

import javax.inject.Inject

class TariffExternalRouterImpl @Inject constructor() : TariffExternalRouter {
    override fun openPortfolio(host: BaseActivity) {
        PortfoliosIntent().execute(host)
    }

    override fun openStore(host: BaseActivity, storeId: String) {
        // storeId is handed to StoreIntent unchanged.
        StoreIntent(storeId).execute(host)
    }
}
