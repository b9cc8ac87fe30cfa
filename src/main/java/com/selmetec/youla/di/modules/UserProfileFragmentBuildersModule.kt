/*
 * Generates a dagger.android subcomponent injector for UserProfileFragment, with no extra modules
 * installed in it.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.user_profile.presentation.UserProfileFragment
import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
abstract class UserProfileFragmentBuildersModule {

    @ContributesAndroidInjector(
    )
    abstract fun contributeUserProfileFragment(): UserProfileFragment

}
