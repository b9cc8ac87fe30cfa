/*
 * Contributes an injector for AddReviewFragment, which ActivityBuildersModule installs under
 * AddReviewActivity's subcomponent.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.review.presentation.AddReviewFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddReviewFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeAddReviewFragment(): AddReviewFragment
}
