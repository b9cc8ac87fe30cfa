/*
 * Ties the shared identity-card presenter to the screen lifecycle, so each start shows or loads
 * the card and each view teardown cancels loading.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import com.vk.superapp.core.ui.mvp.BaseScreenContract

interface VkIdentityListContract : BaseScreenContract {

    interface View : VkIdentityListContractCommon.View, BaseScreenContract.View<Presenter>

    interface Presenter : VkIdentityListContractCommon.Presenter, BaseScreenContract.Presenter

    class PresenterImpl(
        val v: View
    ) : VkIdentityListContractCommon.PresenterImpl(v), Presenter {

        override fun onStart() {
            super.onStart()
            start()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Dropping the request keeps callbacks from reaching a destroyed view.
            destroy()
        }
    }
}
