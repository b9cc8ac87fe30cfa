/*
 * Registers a Dagger Android injector for ProfileDeleteActivity whose subcomponent also installs
 * the fragment injectors from ProfileDeleteFragmentModule.
 */
package com.selmetec.youla.profile_delete.di

import com.selmetec.youla.profile_delete.ProfileDeleteActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileDeleteActivityModule {
    @ContributesAndroidInjector(modules = [ProfileDeleteFragmentModule::class])
    internal abstract fun profileDeleteActivity(): ProfileDeleteActivity
}
