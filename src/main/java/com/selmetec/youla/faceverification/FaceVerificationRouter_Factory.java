/*
 * Builds FaceVerificationRouter objects by combining the AppRouter with a
 * FaceVerificationActivity, so each router holds a reference to that activity.
 */
package com.selmetec.youla.faceverification;

import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The activity scope is recorded only as metadata: this class keeps no instance and returns a new
 * router on every get(), so any reuse per activity has to come from the caller.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FaceVerificationRouter_Factory implements Factory<FaceVerificationRouter> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<FaceVerificationActivity> activityProvider;

  public FaceVerificationRouter_Factory(Provider<AppRouter> appRouterProvider,
      Provider<FaceVerificationActivity> activityProvider) {
    this.appRouterProvider = appRouterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public FaceVerificationRouter get() {
    // The AppRouter is resolved before the activity, matching the constructor order.
    return newInstance(appRouterProvider.get(), activityProvider.get());
  }

  public static FaceVerificationRouter_Factory create(Provider<AppRouter> appRouterProvider,
      Provider<FaceVerificationActivity> activityProvider) {
    return new FaceVerificationRouter_Factory(appRouterProvider, activityProvider);
  }

  public static FaceVerificationRouter newInstance(AppRouter appRouter,
      FaceVerificationActivity activity) {
    return new FaceVerificationRouter(appRouter, activity);
  }
}
