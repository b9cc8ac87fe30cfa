/*
 * Member-injection subcomponent. Each inject overload fills the @Inject fields of an object Dagger
 * does not construct itself, such as views, dialogs, bottom sheets and an adapter.
 */
package com.selmetec.youla.di.component

import com.selmetec.youla.features.order.presentation.OrderCardsBottomSheet
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.features.user_cards.presentation.CreditCardsBottomSheet
import dagger.Subcomponent

/**
 * It carries no scope annotation, so it cannot hold scoped bindings of its own.
 */
@Subcomponent
interface SLComponent {
    fun inject(orderCardsBottomSheet: OrderCardsBottomSheet)
    fun inject(productIntent: ProductIntent)
    fun inject(creditCardBottomSheet: CreditCardsBottomSheet)
    // The older image views, through AppInjector.serviceLocator.
    fun inject(networkImageView: com.selmetec.youla.views.NetworkImageView)
    fun inject(targetNetworkImageView: com.selmetec.youla.views.TargetNetworkImageView)
    // The older dialogs and sheets that the alert and order screens open.
    fun inject(promoDialog: com.selmetec.youla.PromoDialog)
    fun inject(cashbackDialog: com.selmetec.youla.views.dialog.CashbackDialog)
    /**
     * This class and the one at the top share simple names with classes from other packages, so
     * the overloads stay distinct and need fully qualified names here.
     */
    fun inject(orderCardsBottomSheet: com.selmetec.youla.views.bottomsheet.OrderCardsBottomSheet)
    fun inject(creditCardsBottomSheet: com.selmetec.youla.views.bottomsheet.CreditCardsBottomSheet)
    fun inject(placesAutoCompleteAdapter: com.selmetec.youla.adapters.PlacesAutoCompleteAdapter)
}
