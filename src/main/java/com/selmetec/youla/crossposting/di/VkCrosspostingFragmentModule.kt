/*
 * Registers fragment injectors inside the crossposting activity subcomponent and pulls in
 * VkBindingFragmentModule, so both crossposting fragments can be injected there.
 */
package com.selmetec.youla.crossposting.di

import com.selmetec.youla.auth.vkbinding.di.VkBindingFragmentModule
import com.selmetec.youla.crossposting.presentation.vkcrossposting.VkCrosspostingFragment
import com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups.VkCrosspostingGroupsFragment
import com.selmetec.youla.di.qualifier.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [VkBindingFragmentModule::class])
internal abstract class VkCrosspostingFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeVkCrosspostingFragment(): VkCrosspostingFragment

    @ContributesAndroidInjector
    abstract fun contributeVkCrosspostingGroupsFragment(): VkCrosspostingGroupsFragment
}
