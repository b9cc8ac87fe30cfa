/*
 * Registers a Dagger Android subcomponent, so IslandProductFragment receives member injection
 * through the generated injector.
 */
package com.selmetec.youla.product.island.di

import com.selmetec.youla.product.island.presentation.IslandProductFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class IslandProductBuildersModule {

    @ContributesAndroidInjector
    internal abstract fun contributeIslandProductFragment(): IslandProductFragment
}
