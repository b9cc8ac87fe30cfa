/*
 * Turns UI events into DisputeState values pushed through one PublishProcessor, which the view
 * reads through getUIState. Each request runs on the work scheduler and delivers on main. Each
 * request also emits Loading(true) when subscribed and Loading(false) after it ends, with a result
 * state or Error in between. Init should come first, because it sets up orderService, which the
 * offer-resolution path later loads from. Each action's subscription goes to addDisposable under
 * its own fixed key.
 */
package com.selmetec.youla.features.disput.presentation.history

import android.annotation.SuppressLint
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.features.disput.data.DisputeApi
import com.selmetec.youla.features.order.data.SingleOrderService
import com.selmetec.youla.features.order.domain.OrderInteractor
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class DisputeHistoryViewModel @Inject constructor(
	private val orderService: SingleOrderService,
	private val schedulersFactory: SchedulersFactory,
	private val orderInteractor: OrderInteractor,
	private val disputeApi: DisputeApi,
	private val messagerApi: MessengerApi,
	private val bundleFactory: BundleFactory
) : BaseVm<ViewState>() {

	/**
	 * A PublishProcessor replays nothing, so a view that subscribes late misses every state
	 * emitted before it subscribed.
	 */
	private val stateProcessor = PublishProcessor.create<DisputeState>()

	@SuppressLint("CheckResult")
	override fun accept(event: UIEvent?) {
		when (event) {
			is BaseUiEvent.Init -> {
				// If the bundle has no "DisputeInitData" entry, Init does nothing at all, and
				// orderService is left uninitialised.
				event.bundle.getParcelable<DisputeInitData>("DisputeInitData")?.let { data ->
					orderService.init(data.order)
					// On first launch the dispute is fetched again by id. Otherwise the dispute
					// passed in is emitted as Data without any request.
					if (data.isFirstLaunch) loadDispute(data.dispute)
					else stateProcessor.onNext(DisputeState.Data(data.dispute))
				}
			}
			is DisputeEvent.OpenOfferResolution -> {
				// From the order, the event's order is used as is. Otherwise orderService reloads
				// it. Either way, settings are then fetched by order id and paired with that
				// order.
				val single = (if (event.fromOrder) Single.just(event.order) else orderService.loadOrder())
					.flatMap { order -> disputeApi.getDisputeSettings(order.id).map { settings -> order to settings } }
					.subscribeOn(schedulersFactory.work)
					.observeOn(schedulersFactory.main)

				single.withLoadingState().subscribe(
					{ (order, settings) -> stateProcessor.onNext(DisputeState.SuccessLoadDisputeSetting(settings, order, event.fromOrder)) },
					{ stateProcessor.onNext(DisputeState.Error(it)) }
				)
				.let { addDisposable("key_offer_resolution", it) }
			}
			is DisputeEvent.AcceptResolution -> {
				disputeApi.approveResolution(event.dispute.id).flatMap {
					// From the order, no order is shown, so the third field is null. Otherwise it
					// holds the result of showOrder.
					if (event.fromOrder) Single.just(DisputeState.AcceptResolution(event.fromOrder, event.dispute, null))
					else orderInteractor
						.showOrder(event.order, null, null)
						.map {
							DisputeState.AcceptResolution(event.fromOrder, event.dispute, it)
						}
				}.subscribeOn(schedulersFactory.work)
					.observeOn(schedulersFactory.main)
					.let { single -> single.withLoadingState() }
					.subscribe(
						{ stateProcessor.onNext(it) },
						{ stateProcessor.onNext(DisputeState.Error(it)) }
					).let { addDisposable("key_accept", it) }
			}
			is DisputeEvent.Refresh -> {
				loadDispute(event.dispute)
			}
			is DisputeEvent.OpenChatClick -> {
				// The loaded chat is wrapped in SuccessLoadChat. A failure becomes Error, like
				// every other path here.
				messagerApi.loadChat(event.chatId).map { DisputeState.SuccessLoadChat(it) }
					.subscribeOn(schedulersFactory.work)
					.observeOn(schedulersFactory.main)
					.let { single -> single.withLoadingState() }
					.subscribe(
						{ stateProcessor.onNext(it) },
						{ stateProcessor.onNext(DisputeState.Error(it)) }
					).let { addDisposable("key_chat", it) }
			}
		}
	}

	private fun loadDispute(disputeInitial: Dispute) {
		disputeApi.getDispute(disputeInitial.id)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.let { it.withLoadingState() }
			.subscribe(
				{ stateProcessor.onNext(DisputeState.Data(it)) },
				{ stateProcessor.onNext(DisputeState.Error(it)) }
			).let { addDisposable("key_dispute", it) }
	}

	/**
	 * doAfterTerminate runs after the downstream success or error callback, so Loading(false)
	 * always follows the Data or Error state, never precedes it.
	 */
	private fun <T> Single<T>.withLoadingState(): Single<T> {
		return doOnSubscribe { stateProcessor.onNext(DisputeState.Loading(true)) }
			.doAfterTerminate { stateProcessor.onNext(DisputeState.Loading(false)) }
	}

	fun getUIState(): Flowable<DisputeState> = stateProcessor

	/**
	 * On success it re-emits the same dispute object it was given, not a refreshed copy from the
	 * server.
	 */
	fun denyResolutionByArbiter(dispute: Dispute) {
		disputeApi.denyResolution(dispute.id)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.let { it.withLoadingState() }
			.subscribe(
				{ stateProcessor.onNext(DisputeState.Data(dispute)) },
				{ emitError(it) }
			).let { addDisposable("key_deny", it) }
	}

	private fun emitError(th: Throwable) {
		stateProcessor.onNext(DisputeState.Error(th))
	}
}
