/*
 * Runs the packets-creation flow on screen. PacketsFlowInteractor owns the flow and emits two
 * streams: route events, which go to CreatePacketsRouter, and service events, which this activity
 * turns into loading and error UI. Both streams switch to the main scheduler before delivery. On
 * re-creation, state is restored before the router is attached. On save, the interactor writes its
 * state first and the router second.
 */
package com.selmetec.youla.tariff.presentation.activity

import android.os.Bundle
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.feature.payments.PacketsFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.domain.router.CreatePacketsRouter
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import dagger.android.HasAndroidInjector
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CreatePacketsActivity : BaseActivity(),
	HasAndroidInjector,
	PacketsFeature,
	Consumer<ServiceEvent> {

	@Inject
	lateinit var router: CreatePacketsRouter

	@Inject
	lateinit var schedulersFactory: SchedulersFactory

	@Inject
	lateinit var flowInteractor: PacketsFlowInteractor

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.tariff_activity)

		// State is restored only when the activity is re-created. If the interactor rejects the
		// bundle, finish() is requested, but the rest of onCreate still runs.
		savedInstanceState?.let {
			if (!flowInteractor.restoreState(it)) finish()
		}

		// The router is attached before the subscriptions below, so route events always find an
		// attached activity.
		router.attachActivity(this)

		addDisposable(
			flowInteractor
				.routeEvents
				.observeOn(schedulersFactory.main)
				.subscribe(router)
		)

		addDisposable(
			flowInteractor
				.serviceEvent
				.observeOn(schedulersFactory.main)
				.subscribe(this)
		)
	}

	override fun accept(event: ServiceEvent) {
		// Only Progress and Error events are handled; any other ServiceEvent is ignored because
		// the when has no else branch.
		when (event) {
			is TariffServiceEvent.Progress -> showFullScreenLoading(event.isShown)
			is TariffServiceEvent.Error -> displayLoadingError(event.throwable)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		flowInteractor.saveState(outState)
		router.saveState(outState)
	}

	override fun onBackPressed() {
		// Back is handed entirely to the interactor and super is not called, so the activity
		// closes only if the flow arranges it.
		flowInteractor.back()
	}

	override fun onDestroy() {
		// The router is detached before super.onDestroy, so it never holds a destroyed activity.
		router.detachActivity()
		super.onDestroy()
	}
}
