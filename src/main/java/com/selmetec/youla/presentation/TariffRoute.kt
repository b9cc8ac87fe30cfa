/*
 * Navigation targets from TariffViewModel.routes, which the activity maps one by one to screen
 * actions.
 */
package com.selmetec.youla.presentation

sealed class TariffRoute {
    class TariffList : TariffRoute()
    class TariffAlert : TariffRoute()
    class EditTariffBrowser(
        val url: String
    ) : TariffRoute()
    class PayTariff(
        val url: String
    ) : TariffRoute()
    class Back(
        val withRefresh: Boolean
    ) : TariffRoute()
}
