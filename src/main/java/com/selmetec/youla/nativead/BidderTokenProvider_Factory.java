/*
 * Produces BidderTokenProvider for Dagger from the Android Application and a SchedulersFactory.
 * create builds a factory around the two providers. get resolves both, Application first, and
 * passes them to newInstance, which invokes the constructor. The factory holds no state beyond
 * those two providers.
 */
package com.selmetec.youla.nativead;

import android.app.Application;

import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BidderTokenProvider_Factory implements Factory<BidderTokenProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public BidderTokenProvider_Factory(Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public BidderTokenProvider get() {
    // The providers are queried only when get runs, not when the factory is built, so both
    // dependencies are resolved on demand.
    return newInstance(applicationProvider.get(), schedulersFactoryProvider.get());
  }

  public static BidderTokenProvider_Factory create(Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new BidderTokenProvider_Factory(applicationProvider, schedulersFactoryProvider);
  }

  public static BidderTokenProvider newInstance(Application application,
      SchedulersFactory schedulersFactory) {
    return new BidderTokenProvider(application, schedulersFactory);
  }
}
