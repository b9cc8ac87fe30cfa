// Stand-in for the maker's SuperApp SDK VK Pay checkout confirmation presenter base (com.vk.superapp.vkpay.checkout.feature.confirmation.base.PayMethodConfirmationPresenter): keeps the rows and hands them to the view.
package com.vk.superapp.vkpay.checkout.feature.confirmation.base

import com.vk.core.ui.adapter_delegate.ListItem
import com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.data.repository.CheckoutRepository

abstract class PayMethodConfirmationPresenter<T : PayMethodData, R : VkCheckoutRouter>(
    private val view: PayMethodConfirmationContract.View<out PayMethodConfirmationContract.Presenter>,
    protected val payMethodData: T,
    private val checkoutRepository: CheckoutRepository,
    private val checkoutRouter: R,
) : PayMethodConfirmationContract.Presenter {

    override var items: List<ListItem> = emptyList()
        set(value) {
            field = value
            view.showItems(value)
        }

    override fun onDestroyView() = Unit

    override fun onPayViewClicked() = Unit
}
