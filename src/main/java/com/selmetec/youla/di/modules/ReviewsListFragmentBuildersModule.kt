/*
 * Generates a dagger.android injector subcomponent for ReviewsListFragment so the fragment
 * receives its dependencies by field injection.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReviewsListFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeReviewsListFragment(): ReviewsListFragment
}
