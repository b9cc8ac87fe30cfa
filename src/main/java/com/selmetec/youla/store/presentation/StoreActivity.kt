/*
 * Hosts the store screen. Injected factories build four view models scoped to this activity, and
 * an injected router carries navigation. Route events from the showcase, search-query and
 * search-products view models flow into the router, and the router's processor feeds back into the
 * showcase view model. Service events from the showcase view model return to this activity, which
 * shows loading, errors or a share sheet. The router is attached before subscriptions and the
 * first route, detached on destroy, and its state travels through the instance bundle.
 */
package com.selmetec.youla.store.presentation

import android.os.Bundle
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.StoreFeature
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.SystemSharerProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.data.models.StoreInitData
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.router.StoreRouter
import com.selmetec.youla.store.presentation.view_model.StoreSearchProductsViewModel
import com.selmetec.youla.store.presentation.view_model.StoreSearchQueryViewModel
import com.selmetec.youla.store.presentation.view_model.StoreShowCaseViewModel
import com.selmetec.youla.store.presentation.view_model.StoreViewModel
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.ViewModelRequest
import dagger.android.HasAndroidInjector
import io.reactivex.functions.Consumer
import javax.inject.Inject

class StoreActivity : BaseActivity(), HasAndroidInjector, StoreFeature, Consumer<ServiceEvent> {
    private lateinit var productsViewModel: StoreSearchProductsViewModel

    private lateinit var suggestViewModel: StoreSearchQueryViewModel

    private lateinit var showcaseViewModel: StoreShowCaseViewModel

    private lateinit var storeViewModel: StoreViewModel

    @Inject
    lateinit var storeViewModelFactory: ViewModelFactory<StoreViewModel>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreShowCaseViewModel>

    @Inject
    lateinit var suggestViewModelFactory: ViewModelFactory<StoreSearchQueryViewModel>

    @Inject
    lateinit var productsViewModelFactory: ViewModelFactory<StoreSearchProductsViewModel>

    @Inject
    lateinit var sharerProvider: SystemSharerProvider

    @Inject
    lateinit var router: StoreRouter

    @Inject
    lateinit var bundleFactory: BundleFactory

    /**
     * Reads the store id from the launch intent; the !! makes it throw when the extra is absent.
     */
    fun getStoreId(): String = intent.getStringExtra(YIntent.ExtraKeys.STORE)!!

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = super<StoreFeature>.getFeatureComponents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_activity)
        // The view models must exist before subscribe() runs, since it reads these lateinit fields
        // and would otherwise throw UninitializedPropertyAccessException.
        storeViewModel = ViewModelRequest(storeViewModelFactory, StoreViewModel::class.java).of(this)
        showcaseViewModel = ViewModelRequest(viewModelFactory, StoreShowCaseViewModel::class.java).of(this)
        suggestViewModel = ViewModelRequest(suggestViewModelFactory, StoreSearchQueryViewModel::class.java).of(this)
        productsViewModel = ViewModelRequest(productsViewModelFactory, StoreSearchProductsViewModel::class.java).of(this)
        // Attached before subscribe() and the first route event, so the router already has this
        // activity when events start arriving.
        router.attachActivity(this)
        subscribe()

        // Reads the same extra as getStoreId(), wrapped in StoreInitData and turned into a bundle
        // for the Init event.
        val initData = bundleFactory.create(StoreInitData(intent.getStringExtra(YIntent.ExtraKeys.STORE)!!))
        storeViewModel.accept(BaseUiEvent.Init(initData))
        // A fresh start opens the showcase route; after recreation the router restores its saved
        // state instead of starting over.
        if (savedInstanceState == null) {
            router.accept(StoreRouteEvent.ShowCaseRoute())
        } else {
            router.restoreState(savedInstanceState)
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy() so the router drops this activity when the screen goes
        // away.
        router.detachActivity()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreState() in onCreate, which only runs when a saved bundle comes back.
        router.saveState(outState)
    }

    override fun accept(event: ServiceEvent) {
        // Only these three event types are handled; any other ServiceEvent falls through with no
        // effect.
        when (event) {
            is YServiceEvent.Progress -> showFullScreenLoading(event.isShown)
            is YServiceEvent.Error -> displayError(event.throwable)
            is StoreServiceEvent.Share -> sharerProvider.shareProfile(
                    this,
                    event.shareLink,
                    event.shareText,
                    event.userId,
                    false)

        }
    }

    private fun subscribe() {
        // Each subscription is handed to the activity through plusAssign. Only the showcase view
        // model's service events reach accept().
        this.plusAssign(showcaseViewModel.getRouteEvents().subscribe(router))
        this.plusAssign(suggestViewModel.getRouteEvents().subscribe(router))
        this.plusAssign(productsViewModel.getRouteEvents().subscribe(router))
        this.plusAssign(showcaseViewModel.getServiceEvents().subscribe(this))
        // Closes the loop: whatever the router's processor emits goes back into the showcase view
        // model.
        this.plusAssign(router.processor.subscribe(showcaseViewModel::accept))
    }

    override fun onBackPressed() {
        // Back presses go to the router instead of super.onBackPressed(), so the router decides
        // what Back does.
        router.accept(com.selmetec.youla.presentation.events.BaseRouteEvent.Back())
    }
}
