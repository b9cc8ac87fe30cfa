/*
 * Defines the view and presenter pair for the checkout status screen. The presenter receives one
 * Status through initView and pushes its icon, title, subtitle and action into the view, with
 * hideTitle and hideSubtitle for empty text.
 */
package com.vk.superapp.vkpay.checkout.feature.success

import com.vk.superapp.core.ui.mvp.BaseScreenContract
import com.vk.superapp.vkpay.checkout.feature.success.states.Action
import com.vk.superapp.vkpay.checkout.feature.success.states.Icon

internal interface CheckoutStatusContract {
    interface View : BaseScreenContract.View<Presenter> {
        fun setStatusTitle(title: String)
        fun setStatusSubtitle(subtitle: String)
        fun setStatusIcon(icon: Icon)
        fun hideTitle()
        fun hideSubtitle()
        fun setActionView(action: Action)
    }

    interface Presenter : BaseScreenContract.Presenter {
        fun initView(status: Status)
    }
}
