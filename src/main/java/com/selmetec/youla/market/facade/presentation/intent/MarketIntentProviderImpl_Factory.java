/*
 * Builds MarketIntentProviderImpl objects for Dagger from a FlavorBranch and an Application, each
 * taken from its own provider. create wraps the two providers. Every get call asks both providers
 * again and passes the results to newInstance. The factory keeps no built object, so each call
 * returns a new one.
 */
package com.selmetec.youla.market.facade.presentation.intent;

import android.app.Application;

import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketIntentProviderImpl_Factory implements Factory<MarketIntentProviderImpl> {
  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<Application> applicationProvider;

  private MarketIntentProviderImpl_Factory(Provider<FlavorBranch> flavorBranchProvider,
      Provider<Application> applicationProvider) {
    this.flavorBranchProvider = flavorBranchProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketIntentProviderImpl get() {
    // The flavor branch is fetched before the application, in the same order as the constructor's
    // arguments; newInstance can also be called directly when both values are already at hand.
    return newInstance(flavorBranchProvider.get(), applicationProvider.get());
  }

  public static MarketIntentProviderImpl_Factory create(
      Provider<FlavorBranch> flavorBranchProvider, Provider<Application> applicationProvider) {
    return new MarketIntentProviderImpl_Factory(flavorBranchProvider, applicationProvider);
  }

  public static MarketIntentProviderImpl newInstance(FlavorBranch flavorBranch,
      Application application) {
    return new MarketIntentProviderImpl(flavorBranch, application);
  }
}
