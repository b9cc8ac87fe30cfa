/*
 * Dagger module in which dagger.android generates an activity-scoped subcomponent that injects
 * VkCrosspostingActivity, with the fragment injectors from VkCrosspostingFragmentModule installed
 * inside it.
 */
package com.selmetec.youla.crossposting.di

import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class VkCrosspostingActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(
            modules = [
                VkCrosspostingFragmentModule::class
            ]
    )
    internal abstract fun vkCrosspostingActivity(): VkCrosspostingActivity
}
