/*
 * Dagger factory that builds ResumeRouter from the hosting ResumeActivity and a
 * ResumeExternalRouter, with ActivityScope recorded only as scope metadata. create() captures both
 * providers. Each get() pulls an activity and an external router at that moment and passes them to
 * a new router, in constructor order: activity first.
 */
package com.selmetec.youla.resume.domain.router;

import com.selmetec.youla.resume.domain.provider.ResumeExternalRouter;
import com.selmetec.youla.resume.presentation.ResumeActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeRouter_Factory implements Factory<ResumeRouter> {
  // The activity comes through a Provider, so it is not resolved until a router is actually
  // requested.
  private final Provider<ResumeActivity> activityProvider;

  private final Provider<ResumeExternalRouter> externalRouterProvider;

  private ResumeRouter_Factory(Provider<ResumeActivity> activityProvider,
      Provider<ResumeExternalRouter> externalRouterProvider) {
    this.activityProvider = activityProvider;
    this.externalRouterProvider = externalRouterProvider;
  }

  @Override
  public ResumeRouter get() {
    return newInstance(activityProvider.get(), externalRouterProvider.get());
  }

  public static ResumeRouter_Factory create(Provider<ResumeActivity> activityProvider,
      Provider<ResumeExternalRouter> externalRouterProvider) {
    return new ResumeRouter_Factory(activityProvider, externalRouterProvider);
  }

  // Bypasses both providers. The caller must supply the activity and external router itself.
  public static ResumeRouter newInstance(ResumeActivity activity,
      ResumeExternalRouter externalRouter) {
    return new ResumeRouter(activity, externalRouter);
  }
}
