/*
 * Generates an injector subcomponent so YoulaAppGlideModule can receive its dependencies through
 * dagger.android.
 */
package com.selmetec.youla.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class GlideBuilderModule {

    @ContributesAndroidInjector()
    abstract fun bind(): YoulaAppGlideModule
}
