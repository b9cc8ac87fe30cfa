/*
 * Hosts the store screens by creating the showcase and search-suggestion view models and wiring
 * their Rx events. Route events from both view models go to the injected router. Showcase service
 * events come back to this activity's accept. The base class's UI events and activity results go
 * to the showcase view model. onCreate must create the view models before binding. Routing starts
 * only on a first launch, and onDestroy detaches the router.
 */
package com.selmetec.youla.store.common.presentation.activity

import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.StoreFeature
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.delegate.SystemSharerProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.data.cache.StoreCache
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.router.StoreRouter
import com.selmetec.youla.store.info.search.presentation.view_model.StoreSearchQueryViewModel
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState
import dagger.android.HasAndroidInjector
import io.reactivex.functions.Consumer
import javax.inject.Inject

class StoreActivity : BaseActivity(),
        HasAndroidInjector,
        StoreFeature,
        Consumer<ServiceEvent> {

    @Inject lateinit var sharerProvider: SystemSharerProvider
    @Inject lateinit var router: StoreRouter
    @Inject lateinit var cache: StoreCache
    @Inject lateinit var viewModelFactory: ViewModelFactory<BaseVm<StoreShowCaseViewState>>
    @Inject lateinit var suggestViewModelFactory: ViewModelFactory<StoreSearchQueryViewModel>

    private lateinit var showcaseViewModel: BaseVm<StoreShowCaseViewState>
    private lateinit var suggestViewModel: StoreSearchQueryViewModel

    /**
     * Uses StoreFeature's implementation explicitly rather than the one inherited from
     * BaseActivity.
     */
    override fun getFeatureComponents(): List<Class<out FeatureComponent>>
            = super<StoreFeature>.getFeatureComponents()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only to the showcase view model, wrapped as a UI event.
        showcaseViewModel.accept(BaseUiEvent.ActivityResult(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_activity)
        // A Class object cannot carry the type argument, so the raw BaseVm class is cast to the
        // parameterised type.
        showcaseViewModel = ViewModelRequest(viewModelFactory, @Suppress("UNCHECKED_CAST") (BaseVm::class.java as Class<BaseVm<StoreShowCaseViewState>>)).of(this)
        suggestViewModel = ViewModelRequest(suggestViewModelFactory, StoreSearchQueryViewModel::class.java).of(this)
        // Attached before any route is sent to the router below.
        router.attachActivity(this)
        bindViewModelEvents()
        // Initial routes are sent only when there is no saved state, so recreation does not repeat
        // them; the showcase route goes first and an optional action from the intent is routed
        // after it.
        if (savedInstanceState == null) {
            router.accept(StoreRouteEvent.ShowCaseRoute(getStoreId()))
            intent.getParcelableExtra<Action?>("y_extra_key_by_action")
                ?.let { action -> router.accept(BaseRouteEvent.RouteAction(action)) }
        }
    }

    /**
     * Subscriptions are added to the base class's disposables. The suggestion view model
     * contributes route events only, while service and UI events are exchanged with the showcase
     * view model alone.
     */
    private fun bindViewModelEvents() {
        disposables += showcaseViewModel.getRouteEvents().subscribe(router)
        disposables += suggestViewModel.getRouteEvents().subscribe(router)
        disposables += showcaseViewModel.getServiceEvents().subscribe(this)
        disposables += uiEvents.subscribe(showcaseViewModel::accept)
    }

    /**
     * Reads the store id from the intent under the qualifier, falling back to an empty string when
     * the extra is absent.
     */
    @StoreQualifier
    fun getStoreId(): String = intent.getStringExtra("extra_store_id_key") ?: ""

    override fun onDestroy() {
        // The router is detached before the base teardown runs.
        router.detachActivity()
        super.onDestroy()
    }

    /**
     * Event types not listed here are ignored; Share hands the link, text and user id to the
     * sharer.
     */
    override fun accept(event: ServiceEvent) {
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayError(event.throwable)
            is StoreServiceEvent.Share -> sharerProvider.shareProfile(this, event.shareLink, event.shareText, event.userId, false)
            is Toast -> showToast(event.message)
        }
    }
}
