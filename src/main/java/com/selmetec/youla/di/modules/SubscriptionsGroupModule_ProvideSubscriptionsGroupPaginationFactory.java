/*
 * Supplies a SubscriptionsGroupPaginationDelegate to the injection graph. It takes a
 * SettingsProvider and a CarouselRequestParamsDelegate from their providers and hands both to the
 * static SubscriptionsGroupModule.provideSubscriptionsGroupPagination. The path through get() and
 * the direct static path share one null check, so a null result from the module fails here instead
 * of reaching the consumer.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.interactor.subscriptions.SubscriptionsGroupPaginationDelegate;
import com.selmetec.youla.repository.CarouselRequestParamsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsGroupModule_ProvideSubscriptionsGroupPaginationFactory implements Factory<SubscriptionsGroupPaginationDelegate> {
  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<CarouselRequestParamsDelegate> requestParamsDelegateProvider;

  public SubscriptionsGroupModule_ProvideSubscriptionsGroupPaginationFactory(
      Provider<SettingsProvider> settingsProvider, Provider<CarouselRequestParamsDelegate> requestParamsDelegateProvider) {
    this.settingsProvider = settingsProvider;
    this.requestParamsDelegateProvider = requestParamsDelegateProvider;
  }

  @Override
  public SubscriptionsGroupPaginationDelegate get() {
    // Nothing is cached: each call resolves both providers again and runs the module method anew.
    // Java's left-to-right argument order means the settings are resolved first.
    return provideSubscriptionsGroupPagination(settingsProvider.get(), requestParamsDelegateProvider.get());
  }

  public static SubscriptionsGroupModule_ProvideSubscriptionsGroupPaginationFactory create(
      Provider<SettingsProvider> settingsProvider, Provider<CarouselRequestParamsDelegate> requestParamsDelegateProvider) {
    return new SubscriptionsGroupModule_ProvideSubscriptionsGroupPaginationFactory(settingsProvider, requestParamsDelegateProvider);
  }

  public static SubscriptionsGroupPaginationDelegate provideSubscriptionsGroupPagination(
      SettingsProvider settingsProvider, CarouselRequestParamsDelegate requestParamsDelegate) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(SubscriptionsGroupModule.provideSubscriptionsGroupPagination(settingsProvider, requestParamsDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
