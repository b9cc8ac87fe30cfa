/*
 * Dagger module for the VAS and boost flow that binds interfaces to implementations. Some
 * providers construct new objects from their dependencies: VasRepository, BoostRepository as
 * BoostApi, and the text provider. Others, for AlertManagerProvider and ChangePhoneInteractor,
 * return an instance Dagger already builds under a narrower interface type. No method is scoped,
 * so constructed objects are new for each injection.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.api.BoostApi
import com.selmetec.youla.api.BoostRepository
import com.selmetec.youla.api.VasApi
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.router.YVasExternalRouter
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.presentation.view_model.ChangePhoneInteractor
import com.selmetec.youla.providers.AlertManagerProvider
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.providers.TextRepositoryProvider
import com.selmetec.youla.repository.VasRepository
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.features.vas.VasExternalRouterImpl
import com.selmetec.youla.vas.VasTextRepositoryProviderImpl
import dagger.Module
import dagger.Provides

@Module
class VasModule {
    @Provides
    fun provideVasRepository(vasApi: VasApi): VasRepository {
        return VasRepository(vasApi)
    }

    /**
     * Callers ask for the BoostApi interface but receive a BoostRepository built from the URL
     * provider, request manager and account manager.
     */
    @Provides
    fun provideBoostApi(urlProvider: ApiUrlProvider, rm: RequestManager, yAccountManager: YAccountManager): BoostApi {
        return BoostRepository(urlProvider, rm, yAccountManager)
    }

    @Provides
    fun provideTextsCardbind(textRepository: TextRepository): TextRepositoryProvider =
            VasTextRepositoryProviderImpl(textRepository)

    /**
     * Takes no dependencies, so each injection gets a new VasExternalRouterImpl.
     */
    @Provides
    fun provideExternalRouter(): YVasExternalRouter = VasExternalRouterImpl()

    /**
     * Exposes the same AppAlertManager instance under the AlertManagerProvider type, so
     * AppAlertManager must implement that interface.
     */
    @Provides
    fun provideAppAlertManager(appAlertManager: AppAlertManager): AlertManagerProvider = appAlertManager

    /**
     * Binds VasFlowInteractor as ChangePhoneInteractor; code asking for the latter runs the VAS
     * flow interactor's implementation.
     */
    @Provides
    fun provideChangePhoneInteractor(vasFlowInteractor: VasFlowInteractor): ChangePhoneInteractor = vasFlowInteractor
}
