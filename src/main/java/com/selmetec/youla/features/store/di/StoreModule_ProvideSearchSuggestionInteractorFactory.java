/*
 * Supplies the StoreQualifier-qualified SuggestionInteractor by passing a
 * SuggestionInteractor.Provider to StoreModule's provideSearchSuggestionInteractor.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.suggests.SuggestionInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreModule_ProvideSearchSuggestionInteractorFactory implements Factory<SuggestionInteractor> {
  // The outer Provider is Dagger's. The inner type is the nested SuggestionInteractor.Provider
  // that the module consumes, which is why the field is named providerProvider.
  private final Provider<SuggestionInteractor.Provider> providerProvider;

  private StoreModule_ProvideSearchSuggestionInteractorFactory(
      Provider<SuggestionInteractor.Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SuggestionInteractor get() {
    // Resolved on each call; the factory caches neither the provider nor the interactor.
    return provideSearchSuggestionInteractor(providerProvider.get());
  }

  public static StoreModule_ProvideSearchSuggestionInteractorFactory create(
      Provider<SuggestionInteractor.Provider> providerProvider) {
    // The constructor is private, so the component reaches this factory only through this method.
    return new StoreModule_ProvideSearchSuggestionInteractorFactory(providerProvider);
  }

  public static SuggestionInteractor provideSearchSuggestionInteractor(
      SuggestionInteractor.Provider provider) {
    // A null interactor from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideSearchSuggestionInteractor(provider));
  }
}
