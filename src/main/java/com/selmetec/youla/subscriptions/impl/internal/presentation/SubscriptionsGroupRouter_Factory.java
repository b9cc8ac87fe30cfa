/*
 * Builds SubscriptionsGroupRouter objects for Dagger from an ExternalSubscriptionsGroupRouter and
 * the hosting AppCompatActivity. The scope metadata records activity scope, but this factory
 * caches nothing itself. Each get() fetches both dependencies at that moment and constructs a new
 * router, so any reuse per activity happens outside this class.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetec.youla.subscriptions.impl.dependencies.ExternalSubscriptionsGroupRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsGroupRouter_Factory implements Factory<SubscriptionsGroupRouter> {
  private final Provider<ExternalSubscriptionsGroupRouter> externalRouterProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private SubscriptionsGroupRouter_Factory(
      Provider<ExternalSubscriptionsGroupRouter> externalRouterProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.externalRouterProvider = externalRouterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionsGroupRouter get() {
    // The external router is fetched before the activity. Both are requested again on every call.
    return newInstance(externalRouterProvider.get(), activityProvider.get());
  }

  public static SubscriptionsGroupRouter_Factory create(
      Provider<ExternalSubscriptionsGroupRouter> externalRouterProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new SubscriptionsGroupRouter_Factory(externalRouterProvider, activityProvider);
  }

  public static SubscriptionsGroupRouter newInstance(ExternalSubscriptionsGroupRouter externalRouter,
      AppCompatActivity activity) {
    return new SubscriptionsGroupRouter(externalRouter, activity);
  }
}
