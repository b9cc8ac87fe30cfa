/*
 * Renders a Status onto the view in one pass, with no request or state of its own.
 */
package com.vk.superapp.vkpay.checkout.feature.success

import com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter

internal class CheckoutStatusPresenter(
    private val view: CheckoutStatusContract.View,
    private val router: VkCheckoutRouter
) : CheckoutStatusContract.Presenter {

    override fun initView(status: Status) {
        val state = status.state
        val action = status.action

        // An empty title or subtitle hides its view, yet the setters below still receive the empty
        // string.
        if (state.title.isEmpty()) {
            view.hideTitle()
        }

        if (state.subtitle.isEmpty()) {
            view.hideSubtitle()
        }

        view.setStatusIcon(state.icon)
        view.setStatusTitle(state.title)
        view.setStatusSubtitle(state.subtitle)
        view.setActionView(action)
    }
}
