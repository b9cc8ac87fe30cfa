/*
 * Loads the groups a product was posted to when Init arrives, then publishes them as a view state
 * or as an Error event. The product id is read from the Init bundle. The fetch is subscribed on
 * the work scheduler, and its results are handled on the main one.
 */
package com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups

import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.crossposting.domain.interactor.VkCrosspostingInteractor
import com.selmetec.youla.crossposting.domain.model.PostedGroupsData
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class VkCrosspostingGroupsViewModel @Inject constructor(
        private val interactor: VkCrosspostingInteractor,
        private val schedulersFactory: SchedulersFactory,
) : BaseVm<VkCrosspostingGroupsViewState>() {

    private lateinit var productId: String

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> loadPostedGroups(event.bundle)
        }
    }

    private fun loadPostedGroups(bundle: Bundle) {
        // Throws if the bundle lacks ARG_PRODUCT_ID, as happens when the fragment was not built by
        // createVkCrosspostingGroupsFragment.
        productId = bundle.getString(ARG_PRODUCT_ID)!!

        // Because results are observed on getMain, showData and showError run on that scheduler.
        disposables["get"] = interactor.getPostedGroups(productId)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::showData, this::showError)
    }

    private fun showData(postedGroups: PostedGroupsData) {
        postViewState(VkCrosspostingGroupsViewState(postedGroups.items))
    }

    /**
     * The fragment receives this as a service event and shows it through displayError.
     */
    private fun showError(throwable: Throwable) {
        postEvent(Error(throwable))
    }
}
