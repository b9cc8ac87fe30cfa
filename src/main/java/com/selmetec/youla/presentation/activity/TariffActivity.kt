/*
 * Hosts the tariff flow. It gets TariffViewModel from the injected factory and turns each
 * TariffRoute from viewModel.routes into a fragment, dialog, browser or back-navigation action on
 * the main thread. The list fragment replaces the container content, while the payment web view is
 * added on top of it and put on the back stack, so a Back route pops it. View model state goes out
 * through saveState and comes back through restore when the activity is recreated. Every UI action
 * runs only while isAlive() reports true.
 */
package com.selmetec.youla.presentation.activity

import android.os.Bundle
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.TariffEvent
import com.selmetec.youla.presentation.TariffRoute
import com.selmetec.youla.presentation.fragments.EditTariffAlertFragment
import com.selmetec.youla.presentation.fragments.TariffListFragment
import com.selmetec.youla.presentation.fragments.TariffPayWebViewFragment
import com.selmetec.youla.presentation.viewmodels.TariffViewModel
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.utils.ktx.openSafeBrowser
import com.selmetec.youla.utils.rx.SchedulersFactory
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class TariffActivity : BaseActivity(),
    HasAndroidInjector,
    TariffFeature {

    /**
     * Returns the component list defined by TariffFeature, named explicitly through the qualified
     * super call.
     */
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
        return super<TariffFeature>.getFeatureComponents()
    }

    //region Dependencies
    @Inject lateinit var viewModelFactory: ViewModelFactory<TariffViewModel>
    @Inject lateinit var imageLoaderProvider: ImageLoaderProvider
    @Inject lateinit var schedulersFactory: SchedulersFactory
    //endregion

    //region Lateinit parameters
    private lateinit var viewModel: TariffViewModel
    //endregion

    //region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tariff_activity)

        viewModel = ViewModelRequest(viewModelFactory, TariffViewModel::class.java).of(this)
        // Restores only when a saved bundle exists, which pairs with saveState in
        // onSaveInstanceState.
        if (savedInstanceState != null) viewModel.restore(savedInstanceState)

        // Must come after viewModel is assigned, because subscribe reads the lateinit property and
        // would throw UninitializedPropertyAccessException otherwise.
        subscribe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        viewModel.saveState(outState)
    }
    //endregion

    private fun subscribe() {
        // Routes are observed on the main scheduler because fragment transactions and dialogs must
        // run on the UI thread; the subscription is handed to addDisposable.
        addDisposable(
            viewModel.routes.observeOn(schedulersFactory.main)
                .subscribe(::handleRoute)
        )
    }

    private fun handleRoute(
        route: TariffRoute
    ) {
        when (route) {
            is TariffRoute.TariffList -> showTariffList()
            is TariffRoute.TariffAlert -> showAlertDialog()
            is TariffRoute.EditTariffBrowser -> showBrowser(route.url)
            is TariffRoute.PayTariff -> showWebView(route.url)
            is TariffRoute.Back -> handleBack(route.withRefresh)
        }
    }

    private fun showBrowser(
        url: String
    ) {
        if (isAlive()) {
            openSafeBrowser(url)
        }
    }

    private fun showAlertDialog() {
        if (isAlive()) {
            EditTariffAlertFragment().show(supportFragmentManager, "edit.tariff.alert.fragment")
        }
    }

    private fun showTariffList() {
        if (isAlive()) {
            TariffListFragment().apply {
                // commitAllowingStateLoss avoids the exception a plain commit throws once state is
                // saved, and executePendingTransactions applies the replace at once.
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(0, 0, 0, 0)
                    .replace(R.id.container, this, "tariff.list.fragment")
                    .commitAllowingStateLoss()
                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun showWebView(
        url: String
    ) {
        if (isAlive()) {
            TariffPayWebViewFragment.getInstance(
                url
            ).apply {
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(0, 0, 0, 0)
                    .add(R.id.container, this, "tariff.web_view.fragment")
                    .addToBackStack("tariff.web_view.fragment")
                    .commitAllowingStateLoss()
                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun handleBack(
        withRefresh: Boolean
    ) {
        if (isAlive()) {
            // Back navigation happens first, and only then is RefreshTariff sent to the view
            // model, and only when the route asks for it.
            onBackPressed()
            if (withRefresh) {
                viewModel.handleEvent(TariffEvent.RefreshTariff())
            }
        }
    }
}
