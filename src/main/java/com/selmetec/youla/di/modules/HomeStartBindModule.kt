/*
 * Maps three interfaces of the home start graph to their implementations with @Binds, so callers
 * depend on the interface while Dagger constructs the concrete class.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.auth.data.interactor.AuthInteractor
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.features.auth.presentation.AuthDelegateImpl
import com.selmetec.youla.di.scope.HomeStartScope
import com.selmetec.youla.interactor.auth.AuthInteractorImpl
import com.selmetec.youla.profile_delete.ProfileDeleteNavigationDelegateImpl
import com.selmetec.youla.profile_delete.route.ProfileDeleteNavigationDelegate
import dagger.Binds
import dagger.Module

@Module abstract class HomeStartBindModule {
    /**
     * HomeStartScope makes one AuthInteractorImpl shared by every AuthInteractor injection within
     * a HomeStartScope component; the other two bindings are unscoped and yield a new object per
     * injection.
     */
    @HomeStartScope @Binds abstract fun bindAuthInteractor(interactor: AuthInteractorImpl): AuthInteractor
    @Binds internal abstract fun bindAuthDelegate(authDelegate: AuthDelegateImpl): AuthDelegate
    @Binds abstract fun bindProfileDeleteNavigationDelegate(impl: ProfileDeleteNavigationDelegateImpl): ProfileDeleteNavigationDelegate

}
