/*
 * Declares an AndroidInjector for SubscriptionsGroupFragment, together with a nested Factory
 * interface that creates such injectors.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.catalog.SubscriptionsGroupFragment;

import dagger.android.AndroidInjector;

public interface FeedFragmentsBuildersModule_ContributeSubscriptionsGroupFragment$SubscriptionsGroupFragmentSubcomponent extends
    AndroidInjector<SubscriptionsGroupFragment> {
  interface Factory extends
      AndroidInjector.Factory<SubscriptionsGroupFragment> {
  }
}
