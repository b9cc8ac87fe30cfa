/*
 * Dagger module mixing Binds declarations with a provides method in a companion object. It binds
 * the auth interactor and delegate and the profile-delete navigation delegate to their
 * implementations. It also builds the start interactor once per component.
 */
package com.selmetec.youla.di.modules.appstart

import com.selmetec.youla.appactions.AuthActionFilter
import com.selmetec.youla.auth.data.interactor.AuthInteractor
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.di.scope.AppStartScope
import com.selmetec.youla.features.auth.domain.AuthInteractorImpl
import com.selmetec.youla.features.auth.presentation.AuthDelegateImpl
import com.selmetec.youla.features.settings.profile_delete.ProfileDeleteNavigationDelegateImpl
import com.selmetec.youla.main.AppInitInteractor
import com.selmetec.youla.main.AppInitializingStateManager
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.profile_delete.route.ProfileDeleteNavigationDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Bindings shared by the start screens for the life of one AppStartComponent.
 */
@Module
abstract class AppStartModule {

    // The login screens of this component (phone, old, VK, B2B, name edit) share one interactor.
    @AppStartScope
    @Binds
    abstract fun bindAuthInteractor(interactor: AuthInteractorImpl): AuthInteractor

    /**
     * The binding has no scope, so how often AuthDelegateImpl is created follows its own binding.
     */
    @Binds
    internal abstract fun bindAuthDelegate(authDelegate: AuthDelegateImpl): AuthDelegate

    /**
     * Consumers of ProfileDeleteNavigationDelegate receive ProfileDeleteNavigationDelegateImpl.
     */
    @Binds
    abstract fun bindProfileDeleteNavigationDelegate(impl: ProfileDeleteNavigationDelegateImpl): ProfileDeleteNavigationDelegate

    /**
     * An abstract module cannot have instance provides methods, so Dagger calls this one on the
     * companion object.
     */
    companion object {

        /**
         * AppStartScope keeps one AppInitInteractor per AppStartComponent, shared by every start
         * screen that injects it.
         */
        @AppStartScope
        @Provides
        fun provideInitLoader(
            appInitializingStateManager: AppInitializingStateManager,
            yAppRouter: YAppRouter,
            authActionFilter: AuthActionFilter
        ): AppInitInteractor = AppInitInteractor(appInitializingStateManager, yAppRouter, authActionFilter)
    }
}
