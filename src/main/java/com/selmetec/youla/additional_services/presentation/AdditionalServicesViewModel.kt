/*
 * Drives the additional-services screen. UI events come in through accept and go to handlers that
 * either load data or post route events, and the results are published as view states. Loaded
 * AdditionalServicesData is kept in the SavedStateHandle through a delegated property, so Init
 * after restoration maps the stored data instead of fetching it again. The store, wallet and
 * auto-answers handlers read that stored data and do nothing until it is present. Rx work
 * subscribes on the work scheduler, is observed on main, and each subscription is registered in
 * disposables under a string key.
 */
package com.selmetec.youla.additional_services.presentation

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.additional_services.dependencies.AdditionalServicesAnalyticsProvider
import com.selmetec.youla.additional_services.dependencies.ChargedServicesPreloaderProvider
import com.selmetec.youla.additional_services.domain.AdditionalServicesInteractor
import com.selmetec.youla.additional_services.domain.model.AdditionalServicesData
import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesRouteEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.store_promo.data.repository.StorePromoRepository
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AdditionalServicesViewModel @AssistedInject constructor(
        @Assisted private val savedStateHandle: SavedStateHandle,
        private val additionalServicesInteractor: AdditionalServicesInteractor,
        private val additionalServicesMapper: AdditionalServicesMapper,
        private val schedulersFactory: SchedulersFactory,
        private val emptyItemFactory: YAdapterItemFactory,
        private val storePromoRepository: StorePromoRepository,
        private val chargedServicesPreloader: ChargedServicesPreloaderProvider,
        private val analyticsProvider: AdditionalServicesAnalyticsProvider
) : BaseVm<AdditionalServicesViewState>() {

    /**
     * Stored in the SavedStateHandle under the class's simple name. It stays null until loadData
     * succeeds or restored state holds a value.
     */
    private var additionalServicesData: AdditionalServicesData? by SavedStateProperty(savedStateHandle, AdditionalServicesData::class.simpleName)

    /**
     * Falls back to a default state when nothing has been posted yet, so every copy() call has a
     * base.
     */
    private val currentViewState: AdditionalServicesViewState
        get() = viewStateProcessor.value ?: AdditionalServicesViewState()

    /**
     * If auto-answers are available, their screen opens; otherwise the landingUrl opens in a web
     * view.
     */
    private fun openAutoAnswers() {
        additionalServicesData?.let {
            with(it.autoAnswerInfo) {
                if (isAvailable) {
                    postEvent(AdditionalServicesRouteEvent.OpenAutoAnswers())
                } else {
                    postEvent(AdditionalServicesRouteEvent.OpenWebView(landingUrl))
                }
            }
        }
    }

    private fun onInit() {
        // Shows the loader first. Both branches later post a state built from defaults, which
        // drops isLoading and any error.
        postViewState(currentViewState.copy(isLoading = true))

        if (additionalServicesData != null) {
            additionalServicesData?.let {
                // Uses the same key as loadData, and runs the mapping of the restored data on the
                // work scheduler.
                disposables.set("ds_load_services", Single.just(it)
                        .map { additionalServicesMapper.map(it) }
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .subscribe { items -> postViewState(AdditionalServicesViewState(items = items))})
            }
        } else {
            loadData()
        }
    }

    private fun onItemClick(event: AdditionalServicesUiEvent.ItemClick) {
        // Slugs not listed here are ignored. "tariff_slug" needs no stored data, but the other
        // three act only once additionalServicesData is set.
        when (event.slug) {
            "tariff_slug" -> preloadChargedServices()
            "store_slug" -> openStore()
            "wallet_slug" -> openWallet()
            "autoanswers_slug" -> openAutoAnswers()
        }
    }

    private fun onRefresh() {
        // Clears the error and shows the refresh indicator. loadData then posts a whole new state,
        // which resets isRefreshing to false.
        postViewState(currentViewState.copy(isRefreshing = true, error = null))
        loadData()
    }

    private fun openStore() {
        additionalServicesData?.let {
            // With a known storeId, the store opens directly; otherwise the store promo is
            // fetched, with the loader shown while it loads.
            if (it.storeId != null) {
                postEvent(AdditionalServicesRouteEvent.OpenStore(it.storeId))
            } else {
                // Failures are reported by doOnError as an Error event. The empty error callback
                // in subscribe keeps the failure from going unhandled.
                disposables.set("ds_load_store_promo", storePromoRepository.getStorePromo()
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSubscribe { postViewState(currentViewState.copy(isLoading = true)) }
                        .doOnError { postEvent(com.selmetec.youla.presentation.events.Error(it)) }
                        .doFinally { postViewState(currentViewState.copy(isLoading = false)) }
                        .subscribe({ postEvent(AdditionalServicesRouteEvent.OpenStorePromo(it)) }, {}))
            }
        }
    }

    private fun preloadChargedServices() {
        // Analytics fire on every tariff click, before the preload runs and whatever its outcome.
        analyticsProvider.paidServicesClick()

        // Follows the same loader and error pattern as the store promo. The charged-services
        // screen opens only after preloading succeeds.
        disposables.set("ds_preload_charged_services", chargedServicesPreloader.preload()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postViewState(currentViewState.copy(isLoading = true)) }
                .doOnError { postEvent(com.selmetec.youla.presentation.events.Error(it)) }
                .doFinally { postViewState(currentViewState.copy(isLoading = false)) }
                .subscribe({ postEvent(AdditionalServicesRouteEvent.OpenChargedServices()) }, {}))
    }

    private fun openWallet() {
        additionalServicesData?.let {
            // The requisites screen is enabled only when the wallet profile needs no status
            // explanation.
            val config = WalletActivityConfig.Builder()
                    .setRequisitesScreenEnabled(!it.walletProfile.isNeedStatusExplanation)
                    .build()

            postEvent(AdditionalServicesRouteEvent.OpenWallet(config))
        }
    }

    private fun loadData() {
        // doOnSuccess runs before map, so the raw data is saved even if mapping then fails. On any
        // error, the posted state holds only the item from emptyItemFactory.
        disposables.set("ds_load_services", additionalServicesInteractor.loadData()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSuccess { additionalServicesData = it }
                .map { additionalServicesMapper.map(it) }
                .subscribeBy(
                        onError = { postViewState(AdditionalServicesViewState(error = emptyItemFactory.getEmptyItem(it))) },
                        onSuccess = { postViewState(AdditionalServicesViewState(items = it)) }
                ))
    }

    /**
     * A Result event reloads data just like Refresh. Event types not matched here are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is AdditionalServicesUiEvent.Init -> onInit()
            is AdditionalServicesUiEvent.Refresh -> onRefresh()
            is AdditionalServicesUiEvent.ItemClick -> onItemClick(event)
            is BaseUiEvent.Back -> postEvent(AdditionalServicesRouteEvent.Back())
            is BaseUiEvent.Result<*> -> onRefresh()
        }
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<AdditionalServicesViewModel>

    /**
     * Keeps the property in the [SavedStateHandle] under the given key, or under the property name if no key is set.
     */
    private class SavedStateProperty<T>(
        private val handle: SavedStateHandle,
        private val key: String?
    ) : ReadWriteProperty<Any, T?> {

        /**
         * When the key is null, the property name is used as the key; this view model passes the
         * class's simple name.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): T? =
            handle[key ?: property.name]

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            handle[key ?: property.name] = value
        }
    }
}
