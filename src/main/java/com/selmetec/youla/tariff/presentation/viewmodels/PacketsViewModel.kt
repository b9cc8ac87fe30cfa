/*
 * Drives the packets screen by loading the packet list on creation and again on refresh, turning
 * each result into a PacketsViewState and surrounding the work with progress-on and progress-off
 * service events. Taps on the action button are routed by the packet meta: business packets open a
 * call-me route, and other packets go to paying for or copying a packet. Route and service events
 * from CallMeInteractorImpl are merged into this view model's own streams, so one subscriber sees
 * both. A failure in either load turns progress off and posts the throwable as an error event.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.providers.MyUserInfoProvider
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import com.selmetec.youla.tariff.domain.interactors.CallMeInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.PacketsInteractor
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.models.presentation.PacketCreateItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class PacketsViewModel @Inject constructor(
    private val callMeInteractorImpl: CallMeInteractorImpl,
    private val myUserInfoProvider: MyUserInfoProvider,
    private val resourceProvider: ResourceProvider,
    private val interactor: PacketsInteractor,
    private val analyticDelegate: AnalyticDelegate,
    private val schedulersFactory: SchedulersFactory
) : BaseVm() {

    private val _states = BehaviorProcessor.create<PacketsViewState>()
    val states: Flowable<PacketsViewState> = _states

    init {
        loadPackets()
    }

    /**
     * super.routeEvents stays in the merged stream, so routes from both sources reach a subscriber
     * of getRouteEvents.
     */
    override fun getRouteEvents(): Flowable<YRouteEvent> {
        return super.routeEvents.mergeWith(callMeInteractorImpl.routes)
    }

    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return super.serviceEvents.mergeWith(callMeInteractorImpl.serviceEvent)
    }

    /**
     * Events other than these three are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is TariffUIEvent.CreatePacket -> handleCreatePacket()
            is TariffUIEvent.ActionTariff -> handleActionBtn(event.meta as TariffActionBtnItemMeta.Package)
            is TariffUIEvent.RefreshPackage -> handleRefresh()
        }
    }

    private fun handleActionBtn(meta: TariffActionBtnItemMeta.Package) {
        // B2b packets skip the progress event and open a call-me route prefilled with the user's
        // phone and name. Each value falls back to an empty string when the user or that field is
        // null.
        if (meta.isB2b){
            postEvent(
                TariffRoute.CallMe(
                    resourceProvider.getString(R.string.tariff_b2b_call_me_title),
                    resourceProvider.getString(R.string.packets_b2b_call_me_message),
                    myUserInfoProvider.user?.phone.orEmpty(),
                    myUserInfoProvider.user?.name.orEmpty()
                )
            )
        } else {
            postEvent(TariffServiceEvent.Progress(true))
            // A packet with an id is paid for directly. Without an id, its category slug, geo type
            // and limit size are used to copy it, so a null id sends CopyPacket with those three
            // fields.
            if (meta.id != null) {
                postEvent(
                    TariffRoute.PayPacket(
                        meta.id,
                        meta.categorySlug,
                        meta.geoType,
                        meta.limitSize
                    )
                )
            } else {
                postEvent(
                    TariffRoute.CopyPacket(
                        meta.categorySlug,
                        meta.geoType,
                        meta.limitSize
                    )
                )
            }
        }
    }

    private fun handleCreatePacket() {
        postEvent(TariffServiceEvent.Progress(true))
        postEvent(TariffRoute.CreatePacket())
    }

    private fun handleRefresh() {
        postEvent(TariffServiceEvent.Progress(true))
        // The subscription is stored under the "refresh" key, apart from the "load" key used by
        // loadPackets. Both paths share showData and showError.
        this["refresh"] = interactor
            .refreshPackets()
            .transform(schedulersFactory)
            .subscribe(
                { showData(it) },
                { showError(it) }
            )
    }

    private fun loadPackets() {
        postEvent(TariffServiceEvent.Progress(true))
        this["load"] = interactor
            .loadPackets()
            .transform(schedulersFactory)
            .subscribe(
                { showData(it) },
                { showError(it) }
            )
    }

    private fun sendState(state: PacketsViewState) {
        _states.onNext(state)
    }

    private fun showData(data: PacketsFlowInteractor.ListPacketsData) {
        // Analytics fire before the state is sent, once for each PacketCreateItem in the list, so
        // two banner items give two calls.
        sendAnalyticShowBanner(data.items)
        postEvent(TariffServiceEvent.Progress(false))
        // data.hasActionBtn becomes showEditBtn in the state.
        sendState(
            PacketsViewState(
                data.hasActionBtn,
                data.items
            )
        )
    }

    private fun showError(throwable: Throwable) {
        postEvent(TariffServiceEvent.Progress(false))
        postEvent(TariffServiceEvent.Error(throwable))
    }

    private fun sendAnalyticShowBanner(items: List<AdapterItem>) {
        items.forEach { item -> if (item is PacketCreateItem) analyticDelegate.analyticShowPacketBanner() }
    }
}
