/*
 * Turns a tariff action type into either a navigation event or a data load through
 * StorePreloadDataDelegate. Events go out through the EventsDelegate interface, which is delegated
 * to an EventsDelegateImpl, so whoever observes this handler receives Loading, Error and
 * RouteEvent.AddTrial. The caller's VMEventsDelegate and DisposableDelegate pass straight through
 * to the preload delegate, so the loaded data and its subscriptions belong to the calling view
 * model. Action types other than the four handled ones do nothing.
 */
package com.selmetec.youla.store.common.util

import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import javax.inject.Inject

class StoreTariffActionHandler @Inject constructor(
    private val storePreloadDataDelegate: StorePreloadDataDelegate,
) : EventsDelegate by EventsDelegateImpl() {

    /**
     * The three callbacks are built once per handler, so every load gets the same function
     * objects. They post on this handler's own event stream, not on the vmEventsDelegate passed to
     * handle.
     */
    private val onLoadingStart: () -> Unit = { postEvent(Loading(true)) }
    private val onLoadingStop: () -> Unit = { postEvent(Loading(false)) }
    private val onError: (Throwable) -> Unit = { postEvent(Error(it)) }

    /**
     * The id and slug arguments are optional because each action needs a different subset.
     * ADD_TRIAL_FEATURE needs tariffId and both slugs, the tariff loads use only tariffId, and
     * TARIFF_LIST uses none of them.
     */
    fun handle(
        vmEventsDelegate: VMEventsDelegate,
        disposableDelegate: DisposableDelegate,
        actionType: TariffActionType,
        tariffId: String? = null,
        optionSlug: String? = null,
        featureSlug: String? = null
    ) {
        when (actionType) {
            // This is the only branch that posts a route event. It shows no loading state and
            // starts no request.
            TariffActionType.ADD_TRIAL_FEATURE ->
                postAddTrial(tariffId, optionSlug, featureSlug)
            TariffActionType.TARIFF_LIST -> {
                // The list load takes no tariff id. It only gets the shared callbacks and
                // isNeedClosePrev set to true.
                storePreloadDataDelegate.loadChargedServicesData(
                    isNeedClosePrev = true,
                    vmEventsDelegate,
                    disposableDelegate,
                    onLoadingStart,
                    onLoadingStop,
                    onError
                )
            }
            // Create and update make exactly the same loadTariffData call, so from here on the two
            // actions differ only in their enum value.
            TariffActionType.CREATE_TARIFF -> {
                storePreloadDataDelegate.loadTariffData(
                    tariffId = tariffId,
                    isNeedClosePrev = true,
                    vmEventsDelegate,
                    disposableDelegate,
                    onLoadingStart,
                    onLoadingStop,
                    onError
                )
            }
            // This is the same call as CREATE_TARIFF. A null tariffId is forwarded unchanged.
            TariffActionType.UPDATE_TARIFF -> {
                storePreloadDataDelegate.loadTariffData(
                    tariffId = tariffId,
                    isNeedClosePrev = true,
                    vmEventsDelegate,
                    disposableDelegate,
                    onLoadingStart,
                    onLoadingStop,
                    onError
                )
            }
            else -> {
            }
        }
    }

    //----------------------------------------------------
    //
    //          ROUTER
    //
    //----------------------------------------------------

    private fun postAddTrial(
        productId: String?,
        optionSlug: String?,
        featureSlug: String?
    ) {
        // If any of the three values is null, the method returns silently: no route event is
        // posted and no Error is reported.
        if (optionSlug == null || productId == null || featureSlug == null) return
        // The flag is always true here, matching the isNeedClosePrev value that the load branches
        // pass.
        postEvent(
            StoreTariffActionHandler.RouteEvent.AddTrial(
                productId,
                optionSlug,
                featureSlug,
                true
            )
        )
    }




    //----------------------------------------------------
    //
    //          EVENT
    //
    //----------------------------------------------------

    sealed class RouteEvent: com.selmetec.youla.presentation.events.RouteEvent {
        /**
         * Because it is nested in a sealed subtype of the presentation RouteEvent, observers can
         * match this handler's navigation with an exhaustive when.
         */
        class AddTrial(
            val tariffId: String,
            val featureSlug: String,
            val optionSlug: String,
            val isNeedClosePrev: Boolean
        ): RouteEvent()
    }
}
