/*
 * Builds AdditionalServicesInteractor for Dagger from three providers: current user info,
 * auto-answers feature info and the wallet interactor. create stores the providers, and get pulls
 * one value from each and passes them, in constructor order, to newInstance.
 */
package com.selmetec.youla.additional_services.domain;

import com.selmetec.youla.additional_services.dependencies.AutoAnswersFeatureInfoProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.wallet.common.domain.interactor.WalletInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalServicesInteractor_Factory implements Factory<AdditionalServicesInteractor> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<AutoAnswersFeatureInfoProvider> autoAnswersFeatureInfoProvider;

  private final Provider<WalletInteractor> walletInteractorProvider;

  private AdditionalServicesInteractor_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AutoAnswersFeatureInfoProvider> autoAnswersFeatureInfoProvider,
      Provider<WalletInteractor> walletInteractorProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.autoAnswersFeatureInfoProvider = autoAnswersFeatureInfoProvider;
    this.walletInteractorProvider = walletInteractorProvider;
  }

  @Override
  public AdditionalServicesInteractor get() {
    // Nothing is cached here, so every get call returns a new interactor; whether its three
    // dependencies are shared between calls is decided by the providers handed to create.
    return newInstance(currentUserInfoProvider.get(), autoAnswersFeatureInfoProvider.get(), walletInteractorProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory.
   */
  public static AdditionalServicesInteractor_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AutoAnswersFeatureInfoProvider> autoAnswersFeatureInfoProvider,
      Provider<WalletInteractor> walletInteractorProvider) {
    return new AdditionalServicesInteractor_Factory(currentUserInfoProvider, autoAnswersFeatureInfoProvider, walletInteractorProvider);
  }

  /**
   * Builds the interactor directly from ready instances, skipping the providers, for callers that
   * already hold all three dependencies.
   */
  public static AdditionalServicesInteractor newInstance(CurrentUserInfoProvider currentUserInfoProvider,
      AutoAnswersFeatureInfoProvider autoAnswersFeatureInfoProvider,
      WalletInteractor walletInteractor) {
    return new AdditionalServicesInteractor(currentUserInfoProvider, autoAnswersFeatureInfoProvider, walletInteractor);
  }
}
