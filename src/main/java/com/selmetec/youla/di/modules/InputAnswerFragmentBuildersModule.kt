/*
 * Generates a dagger.android injector subcomponent so InputAnswerFragment can be member-injected
 * from the enclosing component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.reviews.presentation.answer.InputAnswerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class InputAnswerFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeInputAnswerFragment(): InputAnswerFragment
}
