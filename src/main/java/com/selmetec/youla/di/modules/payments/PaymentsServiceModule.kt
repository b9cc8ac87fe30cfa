/*
 * Binds the payment services domain interfaces (the VAS router, the text provider, the alias
 * checker and the popup, payment type, web view, wallet, onboarding, phone, call-back, analytics
 * and events factories) to app-level implementations. All fifteen @Binds methods carry
 * PaymentsServicesScope, so each implementation is created once per instance of the component
 * holding that scope and is reused after that. Dagger checks at compile time that the module sits
 * in a component with that scope.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.interactor.payments.AnalyticsInteractorFactoryImpl
import com.selmetec.youla.interactor.payments.CallMeInteractorFactoryImpl
import com.selmetec.youla.interactor.payments.ChangePhoneInteractorFactoryImpl
import com.selmetec.youla.interactor.payments.OnbordingInteractorFactoryImpl
import com.selmetec.youla.interactor.payments.PaymentTypeInteractorFactoryImpl
import com.selmetec.youla.interactor.payments.PaymentsEventsDelegateFactoryImpl
import com.selmetec.youla.interactor.payments.PopupInteractorFactoryImpl
import com.selmetec.youla.interactor.payments.WalletPaymentServicesInteractorFactoryImpl
import com.selmetec.youla.interactor.payments.WebViewPaymentInteractorFactoryImpl
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractorFactory
import com.selmetec.youla.payment_services.domain.provider.VasAlisChecker
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter
import com.selmetec.youla.providers.CanPromoteProductProvider
import com.selmetec.youla.providers.CanPromoteProductProviderImpl
import com.selmetec.youla.providers.LimitsExternalRouter
import com.selmetec.youla.providers.LimitsExternalRouterImpl
import com.selmetec.youla.providers.TariffExternalRouter
import com.selmetec.youla.providers.TariffExternalRouterImpl
import com.selmetec.youla.providers.TextRepositoryProvider
import com.selmetec.youla.vas.VasAlisCheckerImpl
import com.selmetec.youla.features.vas.VasExternalRouterImpl
import com.selmetec.youla.vas.VasTextRepositoryProviderImpl

import dagger.Binds
import dagger.Module

@Module
interface PaymentsServiceModule {
    @PaymentsServicesScope
    @Binds
    fun bindExternalRouter(vasExternalRouter: VasExternalRouterImpl): YVasExternalRouter

    @PaymentsServicesScope
    @Binds
    fun bindPopupInteractorFactory(popupInteractorFactory: PopupInteractorFactoryImpl): PopupInteractorFactory

    @PaymentsServicesScope
    @Binds
    fun bindPaymentTypeInteractorFactory(paymentTypeInteractorFactory: PaymentTypeInteractorFactoryImpl): PaymentTypeInteractorFactory

    /**
     * The method name is ignored: this binds VasTextRepositoryProviderImpl as
     * TextRepositoryProvider.
     */
    @PaymentsServicesScope
    @Binds
    fun bindTextsCardbind(textRepositoryProvider: VasTextRepositoryProviderImpl): TextRepositoryProvider

    @PaymentsServicesScope
    @Binds
    fun bindWebViewInteractorFactory(webViewPaymentInteractorFactory: WebViewPaymentInteractorFactoryImpl): WebViewPaymentInteractorFactory

    /**
     * The key is WalletPaymentServicesInteractorFactory, taken from the return type, not from the
     * wording of the method name.
     */
    @PaymentsServicesScope
    @Binds
    fun bindInsufficientWalletCoinInteractorFactory(walletPaymentServicesInteractorFactory: WalletPaymentServicesInteractorFactoryImpl): WalletPaymentServicesInteractorFactory

    @PaymentsServicesScope
    @Binds
    fun bindOnbordingInteractorFactory(onbordingInteractorFactory: OnbordingInteractorFactoryImpl): OnbordingInteractorFactory

    @PaymentsServicesScope
    @Binds
    fun bindChangePhoneInteractorFactory(changePhoneInteractorFactory: ChangePhoneInteractorFactoryImpl): ChangePhoneInteractorFactory

    @PaymentsServicesScope
    @Binds
    fun bindCallMeInteractorFactory(callMeInteractorFactory: CallMeInteractorFactoryImpl): CallMeInteractorFactory

    /**
     * TariffExternalRouter, LimitsExternalRouter and CanPromoteProductProvider come from the
     * providers package, outside the payment domain, yet share this scope and so live once per
     * scoped component.
     */
    @PaymentsServicesScope
    @Binds
    fun bindTariffExternalRouter(tariffExternalRouter: TariffExternalRouterImpl): TariffExternalRouter

    @PaymentsServicesScope
    @Binds
    fun bindCanPromoteProductProvider(canPromoteProductProvider: CanPromoteProductProviderImpl): CanPromoteProductProvider

    @PaymentsServicesScope
    @Binds
    fun bindAnalyticInteractorFactory(analyticsInteractorFactory: AnalyticsInteractorFactoryImpl): AnalyticsInteractorFactory

    @PaymentsServicesScope
    @Binds
    fun bindLimitsExternalRouter(limitsExternalRouter: LimitsExternalRouterImpl): LimitsExternalRouter

    @PaymentsServicesScope
    @Binds
    fun bindVasAliasChecker(checker: VasAlisCheckerImpl): VasAlisChecker

    /**
     * Through the scope, every consumer in the component shares one
     * PaymentsEventsDelegateFactoryImpl; without the annotation each injection site would receive
     * a fresh instance unless the class declares its own scope.
     */
    @PaymentsServicesScope
    @Binds
    fun bindPaymentsEventsDelegateFactory(paymentsEventsDelegateFactory: PaymentsEventsDelegateFactoryImpl): PaymentsEventsDelegateFactory
}
