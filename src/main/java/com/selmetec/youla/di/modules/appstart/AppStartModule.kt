package com.selmetec.youla.di.modules.appstart

import com.selmetec.youla.appactions.AuthActionFilter
import com.selmetec.youla.di.scope.AppStartScope
import com.selmetec.youla.main.AppInitInteractor
import com.selmetec.youla.main.AppInitializingStateManager
import com.selmetec.youla.main.navigation.YAppRouter
import dagger.Module
import dagger.Provides

/**
 * Bindings shared by the start screens for the life of one AppStartComponent.
 */
@Module
abstract class AppStartModule {

    companion object {

        @AppStartScope
        @Provides
        fun provideInitLoader(
            appInitializingStateManager: AppInitializingStateManager,
            yAppRouter: YAppRouter,
            authActionFilter: AuthActionFilter
        ): AppInitInteractor = AppInitInteractor(appInitializingStateManager, yAppRouter, authActionFilter)
    }
}
