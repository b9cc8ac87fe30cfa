/*
 * Gives AutoAnswersActivity an ActivityScope subcomponent and installs its fragment injectors
 * inside it, so those fragments share that activity's scoped bindings per activity instance.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.autoanswers.AutoAnswersActivity
import com.selmetec.youla.di.qualifier.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoAnswersBuildersModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [
        AutoAnswersFragmentBuildersModule::class
    ])
    abstract fun contributeAutoAnswersActivity(): AutoAnswersActivity
}
