/*
 * Dagger bindings for main navigation. An AppStartScope MainNavigationReducer wraps a
 * DefaultNavReducer, and the scoped main NavigationContainerImpl wraps it in a
 * CompositeActionReducer. An owner is built around that container.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.di.scope.AppStartScope
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.fm.NavigationContainerImpl
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner
import com.selmetec.youla.navigation.reduce.CompositeActionReducer
import com.selmetec.youla.navigation.reduce.DefaultNavReducer
import dagger.Module
import dagger.Provides

@Module
object NavigatorModule {

    @AppStartScope
    @Provides
    fun provideMainNavigationReducer(
        rxFilterManager: RxFilterManager
    ) = MainNavigationReducer(rxFilterManager, DefaultNavReducer())

    @MainNavigator
    @Provides
    fun provideNavigationContainerOwner(
        @MainNavigator navigator: NavigationContainer<*>
    ): NavigationContainerOwner {
        // The cast requires the bound container to be a NavigationContainerImpl, which is what
        // provideNavigator returns.
        return NavigationContainerOwner(navigator as NavigationContainerImpl)
    }

    @AppStartScope
    @MainNavigator
    @Provides
    fun provideNavigator(
        mainReducer: MainNavigationReducer
    ): NavigationContainer<*> {
        val reducer = CompositeActionReducer(
            mainReducer
        )
        return NavigationContainerImpl(reducer)
    }
}
