/*
 * Supplies one stack-based navigation container per activity and an owner object that wraps it.
 * Both bindings are activity-scoped, so within one activity the owner wraps the same navigator
 * instance that other classes inject.
 */
package com.selmetec.youla.delivery.impl.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.fm.NavigationContainerImpl
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner
import com.selmetec.youla.navigation.reduce.DefaultNavReducer
import com.selmetec.youla.navigation.reduce.NavigationReducer
import com.selmetec.youla.navigation.state.StackNavState
import dagger.Module
import dagger.Provides

@Module
internal object InternalDeliveryNavigationModule {

    @ActivityScope
    @Provides
    fun provideNavigator(): NavigationContainer<*> {
        // The container is built around a reducer typed for StackNavState; the return type hides
        // that parameter as NavigationContainer<*>.
        val reducer: NavigationReducer<StackNavState> = DefaultNavReducer()
        return NavigationContainerImpl(reducer)
    }

    /**
     * The cast back to NavigationContainerImpl succeeds only because provideNavigator returns that
     * class. Binding any other NavigationContainer would make this fail at runtime with
     * ClassCastException.
     */
    @ActivityScope
    @Provides
    fun provideNavigationContainerOwner(navigator: NavigationContainer<*>): NavigationContainerOwner =
        NavigationContainerOwner(navigator as NavigationContainerImpl)
}
