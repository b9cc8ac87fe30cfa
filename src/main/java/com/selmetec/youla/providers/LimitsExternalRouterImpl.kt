/*
 * Launches three creation flows from a host activity: packets, tariff and VAS. Each method builds
 * an intent from its arguments and starts the flow through the matching interactor on the work
 * scheduler. A full-screen loader shows while the flow starts. Results are observed on the main
 * scheduler, and the returned intent is launched for a result with a fixed request code: 700 for
 * tariff, 701 for packets, 702 for VAS. Every subscription is handed to the host through
 * addDisposable.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.actions.Action
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.intent.CasaIntent
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.models.domain.PacketsData
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.tariff.data.cache.ProductPacketsCache
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.PacketsCreateIntent
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.util.LimitsPacketsConverter
import com.selmetec.youla.utils.rx.SchedulersFactory
import javax.inject.Inject
import javax.inject.Provider

class LimitsExternalRouterImpl @Inject constructor(
        private val vasFlowInteractor: Provider<VasFlowInteractor>,
        private val tariffFlowInteractor: Provider<TariffFlowInteractor>,
        private val packetsFlowInteractor: Provider<PacketsFlowInteractor>,
        private val limitsPacketsConverter: LimitsPacketsConverter,
        private val productPacketsCache: ProductPacketsCache,
        private val schedulersFactory: SchedulersFactory
) : LimitsExternalRouter {

    /**
     * Each read calls get() on the Provider, so an interactor is only resolved when a flow is
     * actually opened, not when the router is constructed.
     */
    private val vasInteractor: VasFlowInteractor
        get() = vasFlowInteractor.get()

    private val tariffInteractor: TariffFlowInteractor
        get() = tariffFlowInteractor.get()

    private val packetsInteractor: PacketsFlowInteractor
        get() = packetsFlowInteractor.get()

    override fun openCreatePacketFlow(
            host: BaseActivity,
            product: LimitsProduct,
            data: PacketsData,
            action: Action?
    ) {
        val intent = PacketsCreateIntent().apply {
            withPresetCategory(data.category.slug)
            withPresetGeoType(data.geoType.id)
            withLimitsPackages()
            withSourceScreen("create")
            withProduct(limitsPacketsConverter.convertProduct(product))
        }
        // The action is optional and is only attached when non-null.
        action?.run { intent.withAction(this) }

        // The cache is filled before startFlow is called below, so it already holds the converted
        // packets data when the flow is started.
        productPacketsCache.set(limitsPacketsConverter.convert(data))

        host.addDisposable(packetsInteractor.startFlow(intent)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { host.showFullScreenLoading() }
                .doOnEvent {_,_ -> host.hideFullScreenLoading() }
                .subscribe({ packetsIntent -> packetsIntent.executeForResult(host, 701) },{ e ->  host.displayLoadingError(e) }))
    }

    override fun openCreateTariffFlow(
            host: BaseActivity,
            productId: String,
            productImageUrl: String,
            categorySlug: String,
            geoType: String,
            hasBenefit: Boolean,
            isActiveTariff: Boolean,
            tariffId: String?,
            action: Action?
    ) {

        val traiffCreateIntent = TariffCreateIntent().apply {
            // Fixed presets for this entry point: limit selection hidden, parameters locked, no
            // downgrade.
            withHiddenSelectLimit(true)
            withPresetCategory(categorySlug)
            withPresetGeoType(geoType)
            withEnableChangeParams(false)
            withHasBenefit(hasBenefit)
            withIsActiveTariff(isActiveTariff)
            withHasDowngrade(false)
            // For example, hasBenefit = true gives source screen "tariff_over", and false gives
            // "create".
            withSourceScreen(if (hasBenefit) "tariff_over" else "create")
            withProductId(productId)
            withProductImageUrl(productImageUrl)
        }

        // The tariff id is only set when one is passed.
        tariffId?.run {
            traiffCreateIntent.withTariffId(tariffId)
        }

        action?.run { traiffCreateIntent.withAction(action) }

        host.addDisposable(tariffInteractor.startFlow(traiffCreateIntent)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { host.showFullScreenLoading() }
                .doOnEvent {_,_ -> host.hideFullScreenLoading() }
                .subscribe({ tariffIntent -> tariffIntent.executeForResult(host, 700) },{ e ->  host.displayLoadingError(e) }))
    }

    override fun openCreateVas(
            host: BaseActivity,
            product: LimitsProduct,
            sourceScreen: String,
            isModal: Boolean,
            action: Action?
    ) {

        host.addDisposable(vasInteractor.startFlow(
                VasIntent().apply {
                    withProduct(limitsPacketsConverter.convertVasProduct(product))
                    from(sourceScreen)
                    // The VAS intent is marked modal only when isModal is true.
                    if (isModal) asModal()
                })
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { host.showFullScreenLoading() }
                .doOnEvent {_,_ -> host.hideFullScreenLoading() }
                .subscribe({ vasIntent: VasIntent -> vasIntent.executeForResult(host, 702) }, {
                    CasaIntent().apply { witAction(action) }.execute(host)
                }))
    }

}
