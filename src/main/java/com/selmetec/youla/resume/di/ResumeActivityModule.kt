/*
 * Registers ResumeActivity with Dagger Android injection, creating an activity-scoped subcomponent
 * that also installs the fragment injectors from ResumeFragmentBuildersModule.
 */
package com.selmetec.youla.resume.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.resume.presentation.ResumeActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ResumeActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [ResumeFragmentBuildersModule::class]
    )
    internal abstract fun contributeResumeActivity(): ResumeActivity
}
