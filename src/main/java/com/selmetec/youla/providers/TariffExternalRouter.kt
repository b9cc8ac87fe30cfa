/*
 * Navigation contract with a single route, opening the portfolio screen from a host.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.activities.BaseActivity

interface TariffExternalRouter {

    fun openPortfolio(host: BaseActivity)

}
