/*
 * Navigates from VAS payment screens into tariff screens. It builds the addition-check fragment,
 * fires a CasaIntent for an action, and starts the addition-pay tariff flow. For the tariff flow,
 * it first prepares the flow through TariffFlowInteractor on a background scheduler while the host
 * shows a full-screen loader. Only after that preparation succeeds does it open the tariff-create
 * screen. The VAS alias is translated through VasAliasToTariffAliasMapper before it is passed to
 * the flow.
 */
package com.selmetec.youla.features.vas

import android.content.Context
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.main.casa.CasaIntent
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.tariff.addition_chek.presentation.createAdditionCheckFragment
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import javax.inject.Inject
import javax.inject.Provider

class VasExternalRouterImpl @Inject constructor(
    private val tariffFlowInteractorProvider: Provider<TariffFlowInteractor>,
    private val aliasMapper: VasAliasToTariffAliasMapper,
    private val schedulersFactory: SchedulersFactory
) : YVasExternalRouter {

    /**
     * Passes every argument except host straight to createAdditionCheckFragment.
     */
    override fun getAdditionCheckFragment(
        host: BaseActivity,
        productId: String?,
        tariffId: String?,
        alias: String,
        isAutoRenewalChecked: Boolean?,
        addSize: Int?,
        isTrial: Boolean?,
        categorySlugId: String?,
        location: ExtendedLocation?,
        paymentMethod: Int?
    ): Fragment =
        createAdditionCheckFragment(
            productId,
            tariffId,
            alias,
            isAutoRenewalChecked,
            addSize,
            isTrial,
            categorySlugId,
            location,
            paymentMethod
        )

    override fun createCasaIntentWithAction(
        context: Context,
        action: Action
    ) {
        CasaIntent().witAction(action).execute(context)
    }

    override fun showAdditionListTariffFlow(
        host: BaseActivity,
        vasAlias: String,
        tariffId: String,
        categorySlug: String,
        geoType: String,
        productId: String,
        popupSupportData: PaidPopupSupportData,
        needPayImmediately: Boolean,
        payButtonText: String,
        additionLiteFlowData: AdditionLiteFlowData?
    ) {
        // All settings here are fixed except the IDs, the presets, the popup data, the alias and
        // the button text. The flow target is "addition_pay" with a "tariff_over" source screen,
        // and changing params or downgrading is disabled. An unmapped vasAlias becomes an empty
        // addition alias.
        val data = TariffFlowInitData()
            .withTariffId(tariffId)
            .withHiddenSelectLimit(false)
            .withPresetCategory(categorySlug)
            .withPresetGeoType(geoType)
            .withEnableChangeParams(false)
            .withHasBenefit(true)
            .withHasDowngrade(false)
            .withSourceScreen("tariff_over")
            .withProductId(productId)
            .withPopupSupportData(popupSupportData)
            .withFlowTarget("addition_pay")
            .withAdditionAlias(aliasMapper.map(vasAlias), needPayImmediately)
            .withAdditionLiteFlowData(additionLiteFlowData)
            .withPaymentBtn(payButtonText)

        // Loading is shown when the subscription starts. doOnEvent hides the loader on both
        // success and error, before the subscriber callbacks run on the main scheduler. The
        // disposable is registered with the host.
        tariffFlowInteractor.startFlow(data)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { host.showFullScreenLoading() }
            .doOnEvent { host.hideFullScreenLoading() }
            .subscribe({ launchTariffCreate(host, additionLiteFlowData) },
                { host.displayLoadingError(it) })
            .also { host.addDisposable(it) }

    }

    private fun launchTariffCreate(host: BaseActivity, flowData: AdditionLiteFlowData?) {
        // The tariff-create screen is made translucent only when addition lite flow data is
        // present.
        TariffCreateIntent().also {
            if (flowData != null) {
                it.makeTranslucent()
            }
        }.executeForResult(host, 700)
    }

    /**
     * This getter calls the Provider on every access rather than storing the interactor.
     */
    private val tariffFlowInteractor: TariffFlowInteractor
        get() = tariffFlowInteractorProvider.get()
}
