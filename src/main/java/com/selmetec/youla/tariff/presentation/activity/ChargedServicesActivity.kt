/*
 * Hosts the tariff list screen and wires it to its view models and router. onCreate gets
 * TariffViewModel, attaches the router, subscribes the Rx streams, and then sends Init built from
 * intent extras on a fresh start, or RestoreState on recreation. Route events from both view
 * models go to the router on the main thread. Service events come back to accept for loading,
 * error and toast display. Router events that are TariffUIEvent are fed back into the view model.
 * An OK result for the edit-tariff request marks this activity's result OK and asks the view model
 * to refresh.
 */
package com.selmetec.youla.tariff.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.optString
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper
import com.selmetec.youla.payment_services.presentation.viewmodels.OnboardingFeaturesViewModel
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffListInitData
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.tariff.domain.router.ChargedServicesListRouter
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.viewmodels.TariffViewModel
import dagger.android.HasAndroidInjector
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChargedServicesActivity : BaseActivity(), Consumer<ServiceEvent>, HasAndroidInjector, Feature {
    @Inject
    lateinit var onboardingFeaturesViewModelFactory: ViewModelFactory<OnboardingFeaturesViewModel>

    @Inject
    lateinit var tariffViewModelFactory: ViewModelFactory<TariffViewModel>

    @Inject
    lateinit var chargedServicesRouter: ChargedServicesListRouter

    /**
     * Injected directly, unlike tariffViewModel, which is obtained through ViewModelRequest in
     * onCreate.
     */
    @Inject
    lateinit var onboardingFeaturesViewModel: OnboardingFeaturesViewModel

    @Inject
    lateinit var editTariffActivityResultMapper: EditTariffActivityResultMapper

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Assigned in onCreate before subscribeToEvents runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tariffViewModel: TariffViewModel

    private fun subscribeToEvents() {
        // observeOn(main) makes the router and the UI handling in accept run on the main thread.
        disposables += tariffViewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(chargedServicesRouter)

        disposables += onboardingFeaturesViewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(chargedServicesRouter)

        disposables += tariffViewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(this)

        // Tariff events coming through the router are forwarded to the view model
        disposables += chargedServicesRouter.getProcessor()
            .filter { event -> event.isTariffEvent() }
            .subscribe(tariffViewModel::accept)
    }

    /**
     * Only TariffUIEvent instances pass the filter; the view model never sees other router events.
     */
    private fun UIEvent.isTariffEvent(): Boolean {
        return this is TariffUIEvent
    }

    override fun getFeatureComponents() = listOf(FeatureComponent.TariffComponent::class.java)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results are left to super alone.
        if (requestCode == EDIT_TARIF_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Replaces the RESULT_CANCELED set in onCreate, so the caller gets RESULT_OK after a
            // successful edit.
            setResult(Activity.RESULT_OK)
            val clearBannerHash = editTariffActivityResultMapper.getIsNeedClearBannerHash(data)
            tariffViewModel.accept(TariffUIEvent.RefreshTariff(clearBannerHash))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tariff_activity)

        // This must happen before subscribeToEvents and before any accept call, because both use
        // tariffViewModel.
        tariffViewModel = ViewModelRequest(tariffViewModelFactory, TariffViewModel::class.java).of(this)

        // Paired with detachActivity in onDestroy.
        chargedServicesRouter.attachActivity(this)
        subscribeToEvents()

        // This is the default result unless onActivityResult later sets RESULT_OK.
        setResult(Activity.RESULT_CANCELED)

        // The extras are read only on a fresh start; on recreation the saved bundle is passed as
        // RestoreState instead.
        if (savedInstanceState==null) {
            val tariffListInitData = TariffListInitData(
                tariffFeatureId = intent?.extras?.optString("y_extra_tariff_feature_slug"),
                productId = intent?.extras?.optString("y_extra_tariff_product_id"),
                source = intent?.extras?.let { bundle ->
                    if (bundle.containsKey("y_extra_tariff_feature_source")) {
                        // API 33 and later use the typed getParcelable; older versions use the
                        // untyped form. A missing key gives a null source.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(
                                "y_extra_tariff_feature_source",
                                TariffFeatureSource::class.java
                            )
                        } else {
                            bundle.getParcelable<TariffFeatureSource>("y_extra_tariff_feature_source")
                        }
                    } else {
                        null
                    }
                },
                action = intent?.extras?.getParcelable<Action>("y_extra_extra_key_tariff_action"),
            )

            tariffViewModel.accept(
                BaseUiEvent.Init(
                    Bundle().apply {
                        // The init data is stored under the simple class name of
                        // TariffListInitData.
                        putParcelable(TariffListInitData::class.simpleName, tariffListInitData)
                    }
                )
            )
        } else {
            tariffViewModel.accept(BaseUiEvent.RestoreState(savedInstanceState))
        }
    }

    override fun onDestroy() {
        // Drops the router's link to this activity before the base class tears down.
        chargedServicesRouter.detachActivity()
        super.onDestroy()
    }

    override fun accept(event: ServiceEvent) {
        // Only Loading, Error and Toast are handled; because when is used as a statement, any
        // other ServiceEvent is ignored.
        when (event) {
            is Loading -> {
                showFullScreenLoading(event.isLoading)
            }

            is com.selmetec.youla.presentation.events.Error -> {
                displayLoadingError(event.throwable)
            }

            is Toast -> showToast(event.message)
        }
    }
}
