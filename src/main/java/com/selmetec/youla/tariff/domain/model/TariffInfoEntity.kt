/*
 * Groups the active, deferred and payment-pending tariffs, any of which may be null, with the
 * user's card, actions and a ShowAction choice.
 */
package com.selmetec.youla.tariff.domain.model

data class TariffInfoEntity(
    val showAction: ShowAction,
    val tariffActive: TariffEntity?,
    val tariffDeferred: TariffEntity?,
    val tariffForPayment: TariffEntity?,
    val userCard: UserCardEntity?,
    val actions: List<TariffActionEntity>
) {
    enum class ShowAction {
        TARIFF_LIST,
        OPEN_TARIFF_MAIN_PAGE,
        OPEN_TARIFF_PLANS
    }
}
