/*
 * Declares a dagger.android injector for MyReviewsListFragment, with a nested Factory that creates
 * one from a fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.user.MyReviewsListFragment;

import dagger.android.AndroidInjector;

public interface ReviewsFragmentBuilderModule_ContributeMyReviewsListFragment$MyReviewsListFragmentSubcomponent
        extends AndroidInjector<MyReviewsListFragment> {
    interface Factory
            extends AndroidInjector.Factory<MyReviewsListFragment> {}
}
