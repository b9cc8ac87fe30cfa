/*
 * Maps payment-service interfaces to their concrete implementations for the payments subcomponent:
 * routers, checkers, providers and interactor factories. Every binding is a @Binds with
 * PaymentsServicesScope, so Dagger creates each implementation once per component instance. It
 * then hands that same object to every consumer in the component and in its child subcomponents.
 * The included modules add further bindings to the same graph.
 */
package com.selmetec.youla.features.payment_services.di

import com.selmetec.youla.di.InternalLimitsModule
import com.selmetec.youla.di.VasAnalyticsModule
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.features.limits.CanPromoteProductProviderImpl
import com.selmetec.youla.features.limits.LimitsExternalRouterImpl
import com.selmetec.youla.features.payment_services.CallMeInteractorFactoryImpl
import com.selmetec.youla.features.payment_services.ChangePhoneInteractorFactoryImpl
import com.selmetec.youla.features.payment_services.PaymentTypeInteractorFactoryImpl
import com.selmetec.youla.features.payment_services.PaymentsEventsDelegateFactoryImpl
import com.selmetec.youla.features.payment_services.PaymentsOnbordingInteractorFactoryImpl
import com.selmetec.youla.features.payment_services.PopupInteractorFactoryImpl
import com.selmetec.youla.features.payment_services.WebViewPaymentInteractorFactoryImpl
import com.selmetec.youla.features.tariff.TariffExternalRouterImpl
import com.selmetec.youla.features.vas.VasAlisCheckerImpl
import com.selmetec.youla.features.vas.VasAnalyticsInteractorFactoryImpl
import com.selmetec.youla.features.vas.VasExternalRouterImpl
import com.selmetec.youla.features.vas.VasTextRepositoryProviderImpl
import com.selmetec.youla.payment_services.di.InternalPaymentServicesModule
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractorFactory
import com.selmetec.youla.payment_services.domain.provider.VasAlisChecker
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter
import com.selmetec.youla.presentation.router.TariffExternalRouter
import com.selmetec.youla.providers.CanPromoteProductProvider
import com.selmetec.youla.providers.LimitsExternalRouter
import com.selmetec.youla.tariff.di.TariffAnalyticsModule
import com.selmetec.youla.texts.api.data.TextRepositoryProvider
import dagger.Binds
import dagger.Module

/**
 * Included modules are installed together with this one. If any of them also binds one of the
 * interfaces below, Dagger reports a duplicate binding and the graph does not build.
 */
@Module(
   includes = [
      InternalLimitsModule::class,
      InternalPaymentServicesModule::class,
      VasAnalyticsModule::class,
      TariffAnalyticsModule::class
   ]
)
interface PaymentsServiceModule {

   /**
    * Code that asks for YVasExternalRouter receives the VasExternalRouterImpl instance. Without
    * the scope annotation, a new router would be built for each injection unless the
    * implementation class carries its own scope.
    */
   @PaymentsServicesScope
   @Binds
   fun bindExternalRouter(vasExternalRouter: VasExternalRouterImpl): YVasExternalRouter

   @PaymentsServicesScope
   @Binds
   fun bindVasAliasChecker(checker: VasAlisCheckerImpl): VasAlisChecker

   @PaymentsServicesScope
   @Binds
   fun bindCanPromoteProductProvider(canPromoteProductProvider: CanPromoteProductProviderImpl): CanPromoteProductProvider

   /**
    * Binds the general TextRepositoryProvider to the VAS implementation, so any class in this
    * graph that injects TextRepositoryProvider gets VasTextRepositoryProviderImpl.
    */
   @PaymentsServicesScope
   @Binds
   fun bindTextsCardbind(textRepositoryProvider: VasTextRepositoryProviderImpl): TextRepositoryProvider

   /**
    * Dagger matches these bindings by type alone, so the method names here, including this one,
    * carry no meaning for the graph.
    */
   @PaymentsServicesScope
   @Binds
   fun bindAnalyticInteractorFactory(analyticsInteractorFactory: VasAnalyticsInteractorFactoryImpl): AnalyticsInteractorFactory

   @PaymentsServicesScope
   @Binds
   fun bindPopupInteractorFactory(popupInteractorFactory: PopupInteractorFactoryImpl): PopupInteractorFactory

   @PaymentsServicesScope
   @Binds
   fun bindOnbordingInteractorFactory(onbordingInteractorFactory: PaymentsOnbordingInteractorFactoryImpl): OnbordingInteractorFactory

   @PaymentsServicesScope
   @Binds
   fun bindCallMeInteractorFactory(callMeInteractorFactory: CallMeInteractorFactoryImpl): CallMeInteractorFactory

   @PaymentsServicesScope
   @Binds
   fun bindWebViewInteractorFactory(webViewPaymentInteractorFactory: WebViewPaymentInteractorFactoryImpl): WebViewPaymentInteractorFactory

   @PaymentsServicesScope
   @Binds
   fun bindChangePhoneInteractorFactory(changePhoneInteractorFactory: ChangePhoneInteractorFactoryImpl): ChangePhoneInteractorFactory

   @PaymentsServicesScope
   @Binds
   fun bindPaymentTypeInteractorFactory(paymentTypeInteractorFactory: PaymentTypeInteractorFactoryImpl): PaymentTypeInteractorFactory

   /**
    * The limits and tariff routers are bound here as well, so payment code reaches those features
    * through interfaces rather than through their implementations.
    */
   @PaymentsServicesScope
   @Binds
   fun bindLimitsExternalRouter(limitsExternalRouter: LimitsExternalRouterImpl): LimitsExternalRouter

   @PaymentsServicesScope
   @Binds
   fun bindTariffExternalRouter(tariffExternalRouter: TariffExternalRouterImpl): TariffExternalRouter

   @PaymentsServicesScope
   @Binds
   fun bindPaymentsEventsDelegateFactory(paymentsEventsDelegateFactory: PaymentsEventsDelegateFactoryImpl): PaymentsEventsDelegateFactory

}
