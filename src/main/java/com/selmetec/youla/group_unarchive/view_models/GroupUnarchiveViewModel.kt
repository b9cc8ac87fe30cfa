/*
 * Drives a selectable list of archived products and their bulk unarchive. Loading and unarchiving
 * go through the interactor on scheduler-transformed streams. Results are pushed as whole
 * GroupUnarchiveViewState snapshots on one processor, and navigation goes out on a second.
 * Selected ids and the last list size live in fields, survive through saveState and restoreState,
 * and are passed into each load and unarchive call. Subscriptions are held in one
 * CompositeDisposable that onCleared clears.
 */
package com.selmetec.youla.group_unarchive.view_models

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.GroupUnarchiveAnalytics
import com.selmetec.youla.group_unarchive.GroupUnarchiveInteractor
import com.selmetec.youla.group_unarchive.RouteEvent
import com.selmetec.youla.group_unarchive.adapters.GroupUnarchiveUIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class GroupUnarchiveViewModel @Inject constructor(
        private val groupUnarchiveInteractor: GroupUnarchiveInteractor,
        private val schedulersFactory: SchedulersFactory,
        private val groupUnarchiveAnalytics: GroupUnarchiveAnalytics
) : ViewModel() {
    private val PARCEL_KEY = "selected_ids_parcel_key"
    private val SIZE_PARCEL_KEY = "size_parcel_key"
    /**
     * A PublishProcessor keeps no last value, so states emitted before the view subscribes to
     * getEvents are not replayed to it.
     */
    private val processor: PublishProcessor<GroupUnarchiveViewState> = PublishProcessor.create()
    private val processorRoute: PublishProcessor<RouteEvent> = PublishProcessor.create()
    private val disposables = CompositeDisposable()
    /**
     * Ids the user has checked; sent to the interactor on each load and used for showActionBtn.
     */
    private val selectedIds = HashSet<String>()
    /**
     * Size of the last non-placeholder list, reported to analytics; it keeps its old value when
     * only the empty placeholder comes back.
     */
    private var allSize = 0

    fun getEvents(): Flowable<GroupUnarchiveViewState> {
        return processor
    }

    fun getRoutes(): Flowable<RouteEvent> {
        return processorRoute
    }

    fun loadList() {
        // The current selection goes along with every load, and failures become a throwable state
        // through showError.
        val loadList = groupUnarchiveInteractor.loadGroupUnarchiveList(selectedIds)
                .transform(schedulersFactory)
                .subscribe(::showData, ::showError)

        disposables.add(loadList)
    }

    override fun onCleared() {
        // Disposes pending loads and unarchives so their callbacks stop emitting once the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    fun saveState(outState: Bundle) {
        outState.putStringArray(PARCEL_KEY, selectedIds.toTypedArray())
        outState.putInt(SIZE_PARCEL_KEY, allSize)
    }

    fun restoreState(bundle: Bundle) {
        if (bundle.containsKey(PARCEL_KEY)) {
            // Adds to any ids already selected rather than replacing them; the !! throws if the
            // key holds a null array.
            selectedIds.addAll(bundle.getStringArray(PARCEL_KEY)!!)
        }
        // getInt yields 0 when the key is absent.
        allSize = bundle.getInt(SIZE_PARCEL_KEY)
    }

    fun handleEvent(event: UIEvent) {
        when (event) {
            is GroupUnarchiveUIEvent.ClickProduct -> handleSelectedId(event)
            is GroupUnarchiveUIEvent.Archive -> handleArchive()
            is GroupUnarchiveUIEvent.Finish -> handleFinish()
            is GroupUnarchiveUIEvent.UnarchiveProducts -> handleUnarchive(event)
        }
    }

    private fun showData(data: List<AdapterItem>) {
        // A lone EmptyDummyItem is sent as error with items null, so isDataState is false; a
        // single real item falls to the else branch and sets allSize to 1.
        if (data.size == 1 && isEmptyItem(data.first())) {
            sendState(
                    GroupUnarchiveViewState(error = data.first() as EmptyDummyItem)
            )
        } else {
            allSize = data.size
            groupUnarchiveAnalytics.fetchProducts(allSize)
            sendState(
                    GroupUnarchiveViewState(
                            items = data,
                            showActionBtn = selectedIds.isNotEmpty()
                    )
            )
        }
    }

    private fun isEmptyItem(item: AdapterItem): Boolean {
        return item is EmptyDummyItem
    }

    private fun handleUnarchive(event: GroupUnarchiveUIEvent.UnarchiveProducts) {
        groupUnarchiveAnalytics.clickUnarchiveList(allSize, selectedIds.toList())
        // This progress state has items null, so the view has no list data until showPopup or
        // showError emits the next state.
        sendState(
                GroupUnarchiveViewState(
                        isProgress = true,
                        showActionBtn = selectedIds.isNotEmpty()
                )
        )

        val unarchive = groupUnarchiveInteractor.unarchiveProducts(selectedIds)
                .transform(schedulersFactory)
                .subscribe(::showPopup, ::showError)

        disposables.add(unarchive)
    }

    private fun showError(error: Throwable) {
        sendState(
                GroupUnarchiveViewState(
                        throwable = error,
                        showActionBtn = selectedIds.isNotEmpty()
                )
        )
    }

    /**
     * Clears progress first, then picks the success or failure popup from isSuccess; selectedIds
     * is not emptied, so the same ids stay selected.
     */
    private fun showPopup(popupData: YAdapterItem.GroupUnarchivePopupItem) {
        sendState(
                GroupUnarchiveViewState(
                        showActionBtn = selectedIds.isNotEmpty()
                )
        )
        if (popupData.isSuccess) {
            groupUnarchiveAnalytics.showPopupSuccessGroupUnarchive(
                    selectedIds.size,
                    popupData.availableCount
            )
            sendRoute(RouteEvent.ShowSuccessPopup(popupData))
        } else {
            groupUnarchiveAnalytics.showPopupFailureGroupUnarchive()
            sendRoute(RouteEvent.ShowFailurePopup(popupData))
        }
    }

    private fun handleArchive() {
        groupUnarchiveAnalytics.clickPopupFailureGroupUnarchive()
        sendRoute(RouteEvent.ShowArchive)
    }

    private fun handleFinish() {
        sendRoute(RouteEvent.Back)
    }

    private fun handleSelectedId(event: GroupUnarchiveUIEvent.ClickProduct) {
        // toggle selection of the clicked product
        if (selectedIds.contains(event.productId)) {
            selectedIds.remove(event.productId)
        } else {
            selectedIds.add(event.productId)
        }

        // Each toggle triggers a full reload, and showActionBtn is recomputed from the updated set
        // when the new list arrives.
        loadList()
    }

    private fun sendState(state: GroupUnarchiveViewState) {
        processor.onNext(state)
    }

    private fun sendRoute(route: RouteEvent) {
        processorRoute.onNext(route)
    }
}
