/*
 * Dagger module binding auth-related interfaces to their implementations, so whoever injects the
 * interface receives the implementation from this component.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.auth.data.interactor.AuthInteractor
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.features.auth.presentation.AuthDelegateImpl
import com.selmetec.youla.auth.login.old.OldLoginActivityAnalytics
import com.selmetec.youla.auth.login.old.OldLoginActivityAnalyticsImpl
import com.selmetec.youla.di.scope.AppStartScope
import com.selmetec.youla.interactor.auth.AuthInteractorImpl

import dagger.Binds
import dagger.Module

@Module
abstract class AppStartBindModule {
    /**
     * Scoped: one AuthInteractorImpl is shared within an AppStartScope component instead of a new
     * one per injection.
     */
    @AppStartScope
    @Binds
    abstract fun bindAuthInteractor(interactor: AuthInteractorImpl): AuthInteractor

    @Binds
    abstract fun oldLoginActivityAnalytics(oldLoginActivityAnalytics: OldLoginActivityAnalyticsImpl): OldLoginActivityAnalytics

    /**
     * Unscoped like the analytics binding, so each injection may get a fresh AuthDelegateImpl.
     */
    @Binds
    internal abstract fun bindAuthDelegate(authDelegate: AuthDelegateImpl): AuthDelegate
}
