package com.selmetec.youla.di.component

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
    // The older image views, through AppInjector.serviceLocator.
    fun inject(networkImageView: com.selmetec.youla.views.NetworkImageView)
    fun inject(targetNetworkImageView: com.selmetec.youla.views.TargetNetworkImageView)
}
