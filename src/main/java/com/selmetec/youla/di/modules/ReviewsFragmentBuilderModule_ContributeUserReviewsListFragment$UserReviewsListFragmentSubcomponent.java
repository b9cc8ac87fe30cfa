/*
 * Declares a dagger.android injector for UserReviewsListFragment, whose nested Factory builds it
 * from the fragment it is to inject.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.user.UserReviewsListFragment;

import dagger.android.AndroidInjector;

public interface ReviewsFragmentBuilderModule_ContributeUserReviewsListFragment$UserReviewsListFragmentSubcomponent
        extends AndroidInjector<UserReviewsListFragment> {
    interface Factory
            extends AndroidInjector.Factory<UserReviewsListFragment> {}
}
