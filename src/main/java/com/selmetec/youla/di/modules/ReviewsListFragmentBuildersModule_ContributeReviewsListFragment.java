/*
 * Declares a dagger.android subcomponent for ReviewsListFragment and binds its factory into the
 * class-keyed map of injector factories. Injecting that fragment then goes through a subcomponent
 * created by this factory.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = com.selmetec.youla.di.modules.ReviewsListFragmentBuildersModule_ContributeReviewsListFragment.ReviewsListFragmentSubcomponent.class
)
public abstract class ReviewsListFragmentBuildersModule_ContributeReviewsListFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated; Dagger reads it
   * only for its declarations.
   */
  private ReviewsListFragmentBuildersModule_ContributeReviewsListFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ReviewsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReviewsListFragmentSubcomponent extends AndroidInjector<ReviewsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReviewsListFragment> {}
  }
}
