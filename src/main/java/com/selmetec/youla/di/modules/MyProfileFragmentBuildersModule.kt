/*
 * Generates a dagger.android injector subcomponent so AnonUserProfileFragment can be
 * member-injected from the enclosing component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MyProfileFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeAnonUserProfileFragment(): AnonUserProfileFragment
}
