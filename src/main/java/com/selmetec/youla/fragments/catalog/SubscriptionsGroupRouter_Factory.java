/*
 * Builds SubscriptionsGroupRouter objects from an AppRouter and an AppCompatActivity, each
 * supplied by its own Provider. get resolves both providers and passes the values to newInstance,
 * which calls the constructor; create only wraps the providers. Nothing is cached here, so each
 * get call does a fresh lookup on both providers and returns a new router.
 */
package com.selmetec.youla.fragments.catalog;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetec.youla.providers.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SubscriptionsGroupRouter_Factory implements Factory<SubscriptionsGroupRouter> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AppCompatActivity> appCompatActivityProvider;

  public SubscriptionsGroupRouter_Factory(
      Provider<AppRouter> appRouterProvider,
      Provider<AppCompatActivity> appCompatActivityProvider) {
    this.appRouterProvider = appRouterProvider;
    this.appCompatActivityProvider = appCompatActivityProvider;
  }

  @Override
  public SubscriptionsGroupRouter get() {
    // Arguments go in constructor order, app router first and activity second; both are resolved
    // before the router is created.
    return newInstance(appRouterProvider.get(), appCompatActivityProvider.get());
  }

  public static SubscriptionsGroupRouter_Factory create(
      Provider<AppRouter> appRouterProvider, Provider<AppCompatActivity> appCompatActivityProvider) {
    return new SubscriptionsGroupRouter_Factory(appRouterProvider, appCompatActivityProvider);
  }

  public static SubscriptionsGroupRouter newInstance(AppRouter appRouter,
      AppCompatActivity appCompatActivity) {
    return new SubscriptionsGroupRouter(appRouter, appCompatActivity);
  }
}
