/*
 * Declares Dagger Android injectors for the three auto-answer fragments. AutoAnswersBuildersModule
 * installs this module into the activity's subcomponent, so each fragment subcomponent is a child
 * of it and can use its activity-scoped bindings. The fragment injectors carry no scope annotation
 * of their own.
 */
package com.selmetec.youla.features.autoanswers

import com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment
import com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment
import com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoAnswersFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeListAutoAnswersFragment(): ListAutoAnswersFragment

    @ContributesAndroidInjector
    abstract fun contributeCreateAutoAnswerFragment(): CreateAutoAnswerFragment

    @ContributesAndroidInjector
    abstract fun contributeCreateAutoAnswerSelectFieldsFragment(): CreateAutoAnswerSelectFieldFragment
}
