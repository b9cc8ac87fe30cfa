/*
 * Hosts the store editing screen and connects its view model and router in both directions: route
 * events from the view model feed the router, and events the router emits go back into the view
 * model's accept. The router is attached before the subscriptions are made and is detached on
 * destroy. Its state is saved and restored through the instance-state bundle. Activity results,
 * permission results and back presses are handed on rather than handled here.
 */
package com.selmetec.youla.store.presentation

import android.content.Intent
import android.os.Bundle

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.StoreFeature
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.presentation.view_model.StoreEditViewModel
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.ViewModelRequest

import dagger.android.HasAndroidInjector

import javax.inject.Inject

class StoreEditActivity : BaseActivity(),
        HasAndroidInjector,
        StoreFeature {

    @Inject
    lateinit var editViewModelFactory: ViewModelFactory<StoreEditViewModel>
    @Inject
    lateinit var bundleFactory: BundleFactory
    @Inject
    lateinit var router: StoreEditRouter

    private lateinit var editViewModel: StoreEditViewModel

    /**
     * Throws if the launching intent has no store extra, so this activity must be started with
     * one.
     */
    fun getStoreId(): String = intent.getStringExtra(YIntent.ExtraKeys.STORE)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_activity)
        editViewModel = ViewModelRequest(editViewModelFactory, StoreEditViewModel::class.java).of(this)

        router.attachActivity(this, savedInstanceState)

        subscribe()

        // A fresh start opens the edit screen, while after recreation the router restores its own
        // saved state instead.
        if (savedInstanceState == null) {
            router.accept(StoreRouteEvent.ShowEditStore())
        } else {
            router.restoreState(savedInstanceState)
        }
    }

    /**
     * The default back behaviour is not called, so the view model decides what back does.
     */
    override fun onBackPressed() {
        editViewModel.accept(BaseUiEvent.Back())
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        router.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        router.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        router.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Both subscriptions are added to disposables rather than being tied to the router's
     * attachment.
     */
    private fun subscribe() {
        disposables += editViewModel
                .getRouteEvents()
                .subscribe(router)

        disposables += router.processor
                .subscribe(editViewModel::accept)
    }
}
