/*
 * Contributes injectors for three auto answer screens: creation, field selection and the list.
 * Because AutoAnswersBuildersModule installs this module in the AutoAnswersActivity subcomponent,
 * each fragment's subcomponent is its child and can use bindings scoped to that activity.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerFragment
import com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment
import com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AutoAnswersFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeCreateAutoAnswerFragment(): CreateAutoAnswerFragment

    @ContributesAndroidInjector
    abstract fun contributeCreateAutoAnswerSelectFieldsFragment(): CreateAutoAnswerSelectFieldFragment

    @ContributesAndroidInjector
    abstract fun contributeListAutoAnswersFragment(): ListAutoAnswersFragment
}
