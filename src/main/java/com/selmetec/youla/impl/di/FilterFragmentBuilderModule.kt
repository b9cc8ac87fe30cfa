/*
 * Registers FilterFragment's injector; FilterActivity's subcomponent installs it, so the fragment
 * can use that activity's bindings.
 */
package com.selmetec.youla.impl.di

import com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FilterFragmentBuilderModule {

    @ContributesAndroidInjector
    internal abstract fun contributeFilterFragment(): FilterFragment
}
