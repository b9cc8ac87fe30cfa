/*
 * Registers injectors for MainFragment and for the info-block bottom sheet. The included
 * search-query module's bindings are added to the enclosing component.
 */
package com.selmetec.youla.di.modules.appstart

import com.selmetec.youla.categories.impl.di.InternalSearchQueryScreenModule
import com.selmetec.youla.infoblock.impl.internal.presentation.InfoBlockBottomSheetFragment
import com.selmetec.youla.main.MainFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Fragment injectors installed beneath CasaActivity's subcomponent.
 */
@Module(includes = [InternalSearchQueryScreenModule::class])
abstract class CasaActivityFragmentBuildersModule {

    /**
     * MainFragment's subcomponent installs AppStartFragmentBuildersModule, so its child fragments'
     * injectors are nested beneath it.
     */
    @ContributesAndroidInjector(modules = [AppStartFragmentBuildersModule::class])
    abstract fun contributeMainFragment(): MainFragment

    /**
     * The method is internal, which gives the generated module a name with a suffix.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeInfoBlockFragment(): InfoBlockBottomSheetFragment
}
