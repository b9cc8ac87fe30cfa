/*
 * Passes pay-related calls from the web side to the pay view. Contacts open only inside the
 * permission request's callback, and the pay token goes straight through.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.browser.internal.delegates.VkUiVkPayView
import com.vk.superapp.navigation.api.di.VkAnalyticsFactory

class VkPayPresenter(
    view: VkUiVkPayView,
    dataProvider: VkUiDataProvider,
    analyticFactory: VkAnalyticsFactory,
) : VkUiPresenter(view, dataProvider, analyticFactory), VkUiVkPayView.Presenter {

    override val view: VkUiVkPayView
        get() = payView
    /**
     * Keeps the constructor's argument typed as VkUiVkPayView, so the getter needs no cast.
     */
    private val payView = view

    override fun openContacts() {
        view.requestContactsPermission {
            payView.openContacts()
        }
    }

    override fun setPayToken(token: String) {
        payView.setPayToken(token)
    }

    companion object {
        const val VKPAY_RESULT = "vk_pay_result"
    }
}
