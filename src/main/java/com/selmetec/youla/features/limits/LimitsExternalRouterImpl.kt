/*
 * Opens the limit-related paid screens: charged services, tariff bundle, tariff creation and VAS
 * purchase. Each method runs a preparing reactive call on the work scheduler and shows a
 * full-screen loader from subscription until that call ends. It then starts the target screen on
 * the main thread, with the tariff and VAS screens opened for a result. Every subscription is
 * handed to the host activity through addDisposable.
 */
package com.selmetec.youla.features.limits

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.main.casa.CasaIntent
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.providers.LimitsExternalRouter
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.ChargedServicesIntent
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import javax.inject.Inject
import javax.inject.Provider

class LimitsExternalRouterImpl @Inject constructor(
  private val vasFlowInteractorProvider: Provider<VasFlowInteractor>,
  private val tariffFlowInteractorProvider: Provider<TariffFlowInteractor>,
  private val chargedServicesInteractor: ChargedServicesInteractor,
  private val limitsPacketsConverter: LimitsPacketsConverter,
  private val schedulersFactory: SchedulersFactory
) : LimitsExternalRouter {

  /**
   * Both interactors are read through their providers on each access rather than injected
   * directly, so one is requested only when its flow starts.
   */
  private val tariffFlowInteractor: TariffFlowInteractor
    get() = tariffFlowInteractorProvider.get()

  private val vasFlowInteractor: VasFlowInteractor
    get() = vasFlowInteractorProvider.get()


  /**
   * Preloads charged-services data off the main thread and opens the screen only after loading
   * succeeds; on failure the host shows a loading error instead.
   */
  override fun openChargedServices(host: BaseActivity) {
    val d = chargedServicesInteractor
      .preloadChargedServicesData(false)
      .subscribeOn(schedulersFactory.work)
      .observeOn(schedulersFactory.main)
      .doOnSubscribe { host.showFullScreenLoading() }
      .doAfterTerminate { host.hideFullScreenLoading() }
      .subscribe({ ChargedServicesIntent().execute(host) }) { throwable: Throwable -> host.displayLoadingError(throwable) }

    host.addDisposable(d)
  }



  override fun openCreateTariffBundleFlow(
    host: BaseActivity,
    productId: String,
    productImageUrl: String,
    productTitle: String,
    productSubTitle: String,
    bundleId: String,
    btnText: String,
    isTrial: Boolean,
    paymentSelectionDescription: String
  ) {
    // The bundle flow presets the product, bundle id and payment button text with flow target
    // tariff_bundle, and passes the trial flag as given rather than only when it is true.
    val tariffsFlowInitData = TariffFlowInitData()
      .withProductId(productId)
      .withProductImageUrl(productImageUrl)
      .withFlowTarget("tariff_bundle")
      .withBundleTariffId(bundleId)
      .withPaymentBtn(btnText)
      .withPopupSupportData(PaidPopupSupportData(productTitle, productSubTitle, productImageUrl))
      .withPaymentSelectionDescription(paymentSelectionDescription)
      .withIsTrial(isTrial)
    val d = tariffFlowInteractor
      .startFlow(tariffsFlowInitData)
      .subscribeOn(schedulersFactory.work)
      .observeOn(schedulersFactory.main)
      .doOnSubscribe { host.showFullScreenLoading() }.doOnEvent { host.hideFullScreenLoading() }
      // 703 is the request code of the translucent tariff creation screen
      .subscribe({ TariffCreateIntent().makeTranslucent().executeForResult(host, 703) }
      ) { t: Throwable -> host.displayLoadingError(t) }

    host.addDisposable(d)
  }

  override fun openCreateTariffFlow(
    host: BaseActivity,
    productId: String,
    productImageUrl: String,
    productTitle: String,
    productSubTitle: String,
    categorySlug: String,
    geoType: String,
    hasBenefit: Boolean,
    isActiveTariff: Boolean,
    tariffId: String?,
    isTrial: Boolean,
    action: Action?,
  ) {
    // For example, hasBenefit true gives source screen tariff_over and false gives create; the
    // same flag is also passed on through withHasBenefit.
    val sourceScreen = if (hasBenefit) "tariff_over" else "create"
    val tariffsFlowInitData = TariffFlowInitData()
      .withHiddenSelectLimit(false)
      .withPresetCategory(categorySlug)
      .withPresetGeoType(geoType)
      .withEnableChangeParams(false)
      .withHasBenefit(hasBenefit)
      .withIsActiveTariff(isActiveTariff)
      .withHasDowngrade(false)
      .withSourceScreen(sourceScreen)
      .withProductId(productId)
      .withProductImageUrl(productImageUrl)
      .withPopupSupportData(PaidPopupSupportData(productTitle, productSubTitle, productImageUrl))
      .withFlowTarget("addition_pay")
      .withAdditionAlias("limit", false)
    // The tariff id and action are set only when they are non-null, and are otherwise left unset.
    if (tariffId != null) {
      tariffsFlowInitData.withTariffId(tariffId)
    }
    if (action != null) {
      tariffsFlowInitData.withAction(action)
    }
    if (isTrial) {
      tariffsFlowInitData.isTrial()
    }
    val d = tariffFlowInteractor
      .startFlow(tariffsFlowInitData)
      .subscribeOn(schedulersFactory.work)
      .observeOn(schedulersFactory.main)
      .doOnSubscribe { host.showFullScreenLoading() }.doOnEvent { host.hideFullScreenLoading() }
      // 700 is the request code of the tariff creation screen
      .subscribe({ TariffCreateIntent().executeForResult(host, 700) }
      ) { t: Throwable -> host.displayLoadingError(t) }

    host.addDisposable(d)
  }

  /**
   * Converts the limits product to a VAS product, tags the source screen and optionally marks the
   * intent modal; the VAS flow then emits the intent that gets launched.
   */
  override fun openCreateVas(
    host: BaseActivity,
    product: LimitsProduct,
    sourceScreen: String,
    isModal: Boolean,
    action: Action?
  ) {
    val vasIntent = VasIntent()
      .withProduct(limitsPacketsConverter.convertVasProduct(product))
      .from(sourceScreen)
    if (isModal) {
      vasIntent.asModal()
    }
    val d = vasFlowInteractor
      .startFlow(vasIntent)
      .subscribeOn(schedulersFactory.work)
      .observeOn(schedulersFactory.main)
      .doOnSubscribe { disposable -> host.showFullScreenLoading() }.doOnEvent { _, _ -> host.hideFullScreenLoading() }
      // 702 is the request code of the VAS screen
      .subscribe({ intent -> intent.executeForResult(host, 702) }
      ) { t ->
        CasaIntent().witAction(action).execute(host)
      }

    host.addDisposable(d)
  }
}
