/*
 * Dagger module that generates an ActivityScope subcomponent for injecting
 * ProfileConfirmationActivity. VkBindingFragmentModule is installed in that subcomponent, so its
 * bindings are available to the activity's graph.
 */
package com.selmetec.youla.profileconfirmation.di

import com.selmetec.youla.auth.vkbinding.di.VkBindingFragmentModule
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ProfileConfirmationActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [VkBindingFragmentModule::class])
    internal abstract fun profileConfirmationActivity(): ProfileConfirmationActivity
}
