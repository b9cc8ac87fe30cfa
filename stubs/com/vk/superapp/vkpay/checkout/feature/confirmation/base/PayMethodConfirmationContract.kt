// Stand-in for the maker's SuperApp SDK VK Pay checkout confirmation contract (com.vk.superapp.vkpay.checkout.feature.confirmation.base.PayMethodConfirmationContract): the screen's rows and its pay button.
package com.vk.superapp.vkpay.checkout.feature.confirmation.base

import android.content.Context
import com.vk.core.ui.adapter_delegate.ListItem
import com.vk.superapp.core.ui.mvp.BaseScreenContract

interface PayMethodConfirmationContract {

    interface View<P : Presenter> {
        val context: Context?
        fun showItems(items: List<ListItem>)
    }

    interface Presenter : BaseScreenContract.Presenter {
        /** The rows the screen shows; setting them redraws the list. */
        var items: List<ListItem>
        fun onPayViewClicked()
        override fun onDestroyView()
    }
}
