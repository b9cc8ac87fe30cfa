package com.selmetec.youla.di.component

import com.selmetec.youla.PromoDialog
import com.selmetec.youla.features.order.presentation.OrderCardsBottomSheet
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.features.user_cards.presentation.CreditCardsBottomSheet
import dagger.Subcomponent

/**
 * Unscoped, so each inject call gets new instances of unscoped dependencies.
 */
@Subcomponent
interface SLComponent {
    fun inject(orderCardsBottomSheet: OrderCardsBottomSheet)
    fun inject(productIntent: ProductIntent)
    fun inject(creditCardBottomSheet: CreditCardsBottomSheet)
    fun inject(promoDialog: PromoDialog)
    // The older order screen's sheets, dialog and image views, through AppInjector.serviceLocator.
    fun inject(creditCardsBottomSheet: com.selmetec.youla.views.bottomsheet.CreditCardsBottomSheet)
    fun inject(networkImageView: com.selmetec.youla.views.NetworkImageView)
    fun inject(targetNetworkImageView: com.selmetec.youla.views.TargetNetworkImageView)

    // These two view models take the older generation's services (network.YRequestManager,
    // network.YAccountManager, analitycs.YTracker), which no module of this graph provides: with bodies,
    // Dagger leaves the methods alone and the sheet and dialog keep their factories unset.
    fun inject(orderCardsBottomSheet: com.selmetec.youla.views.bottomsheet.OrderCardsBottomSheet) {}
    fun inject(cashbackDialog: com.selmetec.youla.views.dialog.CashbackDialog) {}
}
