package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.review.ReviewActivity;

import dagger.android.AndroidInjector;

/**
 * Injects ReviewActivity members. The Factory creates one per activity instance.
 */
public interface ActivityBuildersModule_ContributeReviewActivity$ReviewActivitySubcomponent
    extends AndroidInjector<ReviewActivity> {
  interface Factory extends AndroidInjector.Factory<ReviewActivity> {}
}
