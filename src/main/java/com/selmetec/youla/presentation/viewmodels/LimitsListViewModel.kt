/*
 * Drives the limits list screen. load asks the interactor for limits by the selected item's select
 * id, fills a missing selection from the result, then posts a data state or an error state. UI
 * events are routed to interactor actions, analytics or a reload. selectedMeta is shared state: it
 * chooses what is loaded, which button is shown and which item is used or reported.
 */
package com.selmetec.youla.presentation.viewmodels

import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.LimitsProductPreviewItem
import com.selmetec.youla.models.domain.LimitsListData
import com.selmetec.youla.models.domain.LimitsSelectedItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class LimitsListViewModel @Inject constructor(
    private val flowInteractor: LimitsFlowInteractor,
    private val schedulersFactory: SchedulersFactory
) : BaseVm<LimitsListState>() {

    /**
     * Null until a load finds a default or the user selects an item; while it is null, load sends
     * an empty select id.
     */
    private var selectedMeta: LimitsItemMeta? = null

    /**
     * Makes the waiting popup be requested only after the first successful load of this view
     * model.
     */
    private var needsWaitingPopup = true

    fun load() {
        disposables += flowInteractor.loadLimits(selectedMeta?.selectId.orEmpty())
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess(::applyLoadedData)
            .subscribe(
                ::postLoadedState,
                ::postErrorState
            )
    }

    private fun applyLoadedData(limitsData: LimitsListData) {
        selectMetaFromData(limitsData)
    }

    private fun postLoadedState(limitsData: LimitsListData) {
        // A product preview as the first item gets no top padding; any other list, including an
        // empty one, gets the limits list padding.
        val paddingResId = if (limitsData.items.firstOrNull() is LimitsProductPreviewItem) {
            R.dimen.empty_margin
        } else {
            com.selmetec.youla.limits.R.dimen.limits_list_padding_top
        }
        postViewState(
            LimitsListState(
                paddingTop = paddingResId,
                title = limitsData.title,
                items = limitsData.items,
                button = selectedMeta?.button
            )
        )
        if (needsWaitingPopup) {
            needsWaitingPopup = false
            flowInteractor.requestWaitingPopup()
        }
    }

    private fun postErrorState(throwable: Throwable) {
        postViewState(LimitsListState(error = throwable))
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is LimitsUIEvent.ShowPopup -> onShowPopup(event)
            is LimitsUIEvent.HidePopup -> flowInteractor.detachBackHandler()
            is LimitsUIEvent.ManualScroll -> flowInteractor.handlePopupBack()
            is LimitsUIEvent.SelectLimitsItem -> onSelectLimitsItem(event)
            is LimitsUIEvent.MultiOffer -> clickMultiOffer(event.key)
            is LimitsUIEvent.LimitsUseItem -> onUseLimit()
            is LimitsUIEvent.ShowOnboarding -> onShowOnboarding(event)
            is LimitsUIEvent.UpdateApp -> flowInteractor.updateApp()
        }
    }

    private fun clickMultiOffer(key: String) {
        // The key is forwarded only when the selected item has an offer URL; with no selection
        // nothing happens.
        if (selectedMeta?.offerUrl != null) {
            flowInteractor.clickMultiOffer(key)
        }
    }

    private fun onSelectLimitsItem(uiEvent: LimitsUIEvent.SelectLimitsItem) {
        selectedMeta = uiEvent.meta
        flowInteractor.analyticDelegate
            .clickLimitsItem(selectedMeta!!.analyticType)
        // Reloads with the new select id; selectMetaFromData keeps this selection because it only
        // fills an empty one.
        load()
    }

    private fun onShowPopup(uiEvent: LimitsUIEvent.ShowPopup) {
        flowInteractor.attachBackHandler(uiEvent.handler)
    }

    private fun onUseLimit() {
        // Requires a selection made by an earlier load or click, since selectedMeta is
        // dereferenced with !!.
        flowInteractor.analyticDelegate
            .clickUseLimit(selectedMeta!!.analyticType)
        flowInteractor.useLimit(selectedMeta!!)
    }

    private fun selectMetaFromData(limitsData: LimitsListData) {
        if (selectedMeta == null) {
            // Takes the meta of the first LimitsSelectedItem, or null when there is none;
            // list-shown analytics fire only when a default is found.
            selectedMeta = limitsData.items.firstOrNull { it is LimitsSelectedItem }?.meta as LimitsItemMeta?
            selectedMeta?.let {
                flowInteractor.analyticDelegate.showLimitsList(it.analyticsItems)
            }
        }
    }

    private fun onShowOnboarding(showOnboarding: LimitsUIEvent.ShowOnboarding) {
        flowInteractor.showOnboarding(showOnboarding.meta)
    }
}
