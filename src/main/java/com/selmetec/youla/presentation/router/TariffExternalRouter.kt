/*
 * Opens a portfolio or a given store, each from a BaseActivity host.
 */
package com.selmetec.youla.presentation.router

import com.selmetec.youla.presentation.activity.BaseActivity

interface TariffExternalRouter {
    fun openPortfolio(host: BaseActivity)
    fun openStore(host: BaseActivity, storeId: String)
}
