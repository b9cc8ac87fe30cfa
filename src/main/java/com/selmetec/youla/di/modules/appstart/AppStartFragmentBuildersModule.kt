/*
 * Registers injectors for ProductListFragment, ChatsFragment and PreferencesContainerFragment. The
 * included InternalSearchTabCategoryModule's bindings are added wherever this module is installed.
 */
package com.selmetec.youla.di.modules.appstart

import com.selmetec.youla.categories.impl.di.InternalSearchTabCategoryModule
import com.selmetec.youla.di.scope.FavoriteScope
import com.selmetec.youla.features.feed.presentation.ProductListFragment
import com.selmetec.youla.features.messenger.chats.ChatsFragment
import com.selmetec.youla.preferences.impl.PreferencesContainerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the fragments that MainFragment hosts; installed beneath MainFragment's
 * subcomponent.
 */
@Module(includes = [InternalSearchTabCategoryModule::class])
abstract class AppStartFragmentBuildersModule {

    /**
     * This entry has no modules and no scope, so the fragment sees only the enclosing bindings.
     */
    @ContributesAndroidInjector
    abstract fun contributeCarouselListFragment(): ProductListFragment

    /**
     * Each ChatsFragment injection creates a new unscoped subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeChatsFragment(): ChatsFragment

    /**
     * Each favorites container gets its own FavoriteScope subcomponent.
     */
    @FavoriteScope
    @ContributesAndroidInjector(modules = [PreferencesFragmentBuildersModule::class])
    abstract fun contributePreferencesContainerFragment(): PreferencesContainerFragment
}
