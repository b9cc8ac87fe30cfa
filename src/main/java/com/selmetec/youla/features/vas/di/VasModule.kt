/*
 * Supplies the Vas flow's data layer and interface bindings to the component graph. Three
 * providers build concrete objects from their arguments (BoostRepository,
 * VasTextRepositoryProviderImpl and VasRepository). The other three re-expose an injected object
 * under an interface type. No method carries a scope, so Dagger calls each provider on every
 * request, and an instance is shared only if the argument's own binding is scoped.
 */
package com.selmetec.youla.features.vas.di

import com.selmetec.youla.api.BoostApi
import com.selmetec.youla.api.VasApi
import com.selmetec.youla.api.VasAutoBoostApi
import com.selmetec.youla.api.VasAutoRenewalApi
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.mappers.VasAutoBoostMapper
import com.selmetec.youla.domain.mappers.VasIdToAutoPromotionTypeMapper
import com.selmetec.youla.domain.provider.AlertManagerProvider
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.vas.BoostRepository
import com.selmetec.youla.features.vas.VasTextRepositoryProviderImpl
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.repository.VasRepository
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.TextRepositoryProvider
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object VasModule {

    @Provides
    @JvmStatic
    fun provideBoostApi(
        urlProvider: ApiUrlProvider,
        rm: RequestManager
    ): BoostApi {
        return BoostRepository(
            apiUrlProvider = urlProvider,
            requestManager = rm
        )
    }

    @Provides
    @JvmStatic
    fun provideTextsCardbind(
        textRepository: TextRepository
    ): TextRepositoryProvider {
        return VasTextRepositoryProviderImpl(
            textRepository = textRepository)
    }

    @Provides
    @JvmStatic
    fun provideVasRepository(
        vasApi: VasApi,
        vasAutoRenewalApi: VasAutoRenewalApi,
        vasAutoBoostApi: VasAutoBoostApi,
        productAutoPromotionTypeMapper: VasIdToAutoPromotionTypeMapper,
        autoBoostMapper: VasAutoBoostMapper
    ): VasRepository {
        // Arguments are passed by position, so their order must follow VasRepository's constructor
        // parameters.
        return VasRepository(
            vasApi,
            vasAutoRenewalApi,
            vasAutoBoostApi,
            productAutoPromotionTypeMapper,
            autoBoostMapper
        )
    }

    @Provides
    @JvmStatic
    fun provideAppAlertManager(
        appAlertManager: AppAlertManager
    ): AlertManagerProvider {
        return appAlertManager
    }

    @Provides
    @JvmStatic
    fun provideChangePhoneInteractor(
        vasFlowInteractor: VasFlowInteractor
    ): ChangePhoneInteractor {
        return vasFlowInteractor
    }

    @Provides
    @JvmStatic
    fun providePaymentTypeInteractor(
        vasFlowInteractor: VasFlowInteractor
    ): PaymentTypeInteractor {
        return vasFlowInteractor
    }
}
