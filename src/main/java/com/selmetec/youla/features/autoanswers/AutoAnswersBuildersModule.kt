/*
 * Registers AutoAnswersActivity for Dagger Android injection in activity scope, and installs the
 * fragment builders module in the activity's own subcomponent.
 */
package com.selmetec.youla.features.autoanswers

import com.selmetec.youla.autoanswers.AutoAnswersActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoAnswersBuildersModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [AutoAnswersFragmentBuildersModule::class])
    abstract fun contributeAutoAnswersActivity(): AutoAnswersActivity
}
