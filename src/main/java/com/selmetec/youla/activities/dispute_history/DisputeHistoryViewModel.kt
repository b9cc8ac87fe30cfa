/*
 * Turns screen events into dispute, order and chat requests and publishes every outcome as a
 * DisputeState on one PublishProcessor, which getUIState exposes. Each request is wrapped by
 * loading(), so observers see Loading(true), then a result or Error, then Loading(false). The Init
 * event hands the order to orderService and either shows the given dispute or fetches it. States
 * are not replayed, so a view sees only those emitted after it subscribes.
 */
package com.selmetec.youla.activities.dispute_history

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.api.DisputeApi
import com.selmetec.youla.interactor.OrderInteractor
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.models.Dispute
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.services.SingleOrderService
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm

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
) : BaseVm() {

    private val uiStateProcessor = PublishProcessor.create<DisputeState>()

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                (bundleFactory.getAsObject(event.bundle, DisputeInitData::class) as DisputeInitData?)?.let { data ->
                    init(data)
                }
            }
            is DisputeEvent.Refresh -> loadDispute(event.dispute)
            is DisputeEvent.AcceptResolution -> {
                // After approval, the state carries null as its third value when fromOrder is
                // true. Otherwise it carries whatever showOrder returns for event.order.
                val disp = disputeApi.approveResolution(event.dispute.id)
                        .flatMap { _ ->
                            if (event.fromOrder) Single.just(DisputeState.AcceptResolution(event.fromOrder, event.dispute, null))
                            else orderInteractor.showOrder(event.order, null, null, null).map {
                                DisputeState.AcceptResolution(event.fromOrder, event.dispute, it)
                            }
                        }
                        .transform(schedulersFactory)
                        .loading()
                        .subscribe({ resolution ->
                            uiStateProcessor.onNext(resolution)
                        }, { e ->
                            uiStateProcessor.onNext(DisputeState.Error(e))
                        })
                addDisposable(KEY_ACCEPT, disp)
            }
            is DisputeEvent.OpenOfferResolution -> {
                // When fromOrder is true, event.order is used as is. Otherwise the order comes
                // from orderService, which init filled. The settings are then loaded for that
                // order's id.
                val disp = (if (event.fromOrder) Single.just(event.order) else orderService.loadOrder())
                        .flatMap { order -> disputeApi.getDisputeSettings(order.id).map { settings -> Pair(order, settings) } }
                        .transform(schedulersFactory)
                        .loading()
                        .subscribe({ pair ->
                            uiStateProcessor.onNext(DisputeState.SuccessLoadDisputeSetting(pair.second, pair.first, event.fromOrder))
                        }, { e ->
                            uiStateProcessor.onNext(DisputeState.Error(e))
                        })
                addDisposable(KEY_OFFER_RESOLUTION, disp)
            }
            is DisputeEvent.OpenChatClick -> {
                // Only the loaded chat is wrapped in a state. Failures reach the view as Error
                // like every other request.
                val disp = messagerApi.loadChat(event.chatId)
                        .map { chat -> DisputeState.SuccessLoadChat(chat) }
                        .transform(schedulersFactory)
                        .loading()
                        .subscribe({ chat ->
                            uiStateProcessor.onNext(chat)
                        }, { e ->
                            uiStateProcessor.onNext(DisputeState.Error(e))
                        })
                addDisposable(KEY_CHAT, disp)
            }
        }
    }

    /**
     * Returns the processor itself, typed as Flowable.
     */
    fun getUIState(): Flowable<DisputeState> = uiStateProcessor

    /**
     * Fetches a fresh copy by id, so only the id of the passed dispute matters. Both Refresh and a
     * first launch use this.
     */
    private fun loadDispute(dispute: Dispute) {
        val disp = disputeApi.getDispute(dispute.id)
                .transform(schedulersFactory)
                .loading()
                .subscribe({ loaded ->
                    uiStateProcessor.onNext(DisputeState.Data(loaded))
                }, { e ->
                    uiStateProcessor.onNext(DisputeState.Error(e))
                })
        addDisposable(KEY_DISPUTE, disp)
    }

    /**
     * orderService.init runs before any load, so a later loadOrder call has the order. Only a
     * first launch costs a request. Other launches show the passed dispute unchanged.
     */
    private fun init(data: DisputeInitData) {
        orderService.init(data.order)
        if (data.isFirstLaunch) {
            loadDispute(data.dispute)
        } else {
            uiStateProcessor.onNext(DisputeState.Data(data.dispute))
        }
    }

    /**
     * doAfterTerminate fires after success and after error alike, so Loading(false) always follows
     * the request's result or Error state.
     */
    private fun <T> Single<T>.loading(): Single<T> =
            doOnSubscribe { uiStateProcessor.onNext(DisputeState.Loading(true)) }
                    .doAfterTerminate { uiStateProcessor.onNext(DisputeState.Loading(false)) }

    /**
     * Reached by a direct call rather than through accept. On success it re-emits the dispute it
     * was given, not a reloaded one.
     */
    fun denyResolutionByArbiter(dispute: Dispute) {
        val disp = disputeApi.denyResolution(dispute.id)
                .transform(schedulersFactory)
                .loading()
                .subscribe({ _ ->
                    uiStateProcessor.onNext(DisputeState.Data(dispute))
                }, ::handleError)
        addDisposable(KEY_DENY, disp)
    }

    private fun handleError(th: Throwable) {
        uiStateProcessor.onNext(DisputeState.Error(th))
    }

    /**
     * Each request kind is registered under its own key.
     */
    private companion object {
        const val KEY_DISPUTE = "key_dispute"
        const val KEY_ACCEPT = "key_accept"
        const val KEY_OFFER_RESOLUTION = "key_offer_resolution"
        const val KEY_DENY = "key_deny"
        const val KEY_CHAT = "key_chat"
    }
}
