/*
 * Produces MarketIntentProvider objects, each built from the Application the stored provider
 * returns when get is called. create and the constructor are interchangeable ways to build this
 * factory.
 */
package com.selmetec.youla.market.facade.presentation.intent;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketIntentProvider_Factory implements Factory<MarketIntentProvider> {
  private final Provider<Application> applicationProvider;

  public MarketIntentProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketIntentProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static MarketIntentProvider_Factory create(Provider<Application> applicationProvider) {
    return new MarketIntentProvider_Factory(applicationProvider);
  }

  /**
   * Static path for when an Application is already at hand, skipping the provider.
   */
  public static MarketIntentProvider newInstance(Application application) {
    return new MarketIntentProvider(application);
  }
}
