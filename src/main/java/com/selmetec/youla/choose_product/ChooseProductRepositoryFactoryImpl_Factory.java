/*
 * Builds ChooseProductRepositoryFactoryImpl objects that receive a provider of
 * ActiveProductsRepositoryGeneral rather than a repository. Because get() passes the provider
 * itself, no repository is constructed when the impl is created. The impl decides when, and how
 * often, to call get() on it.
 */
package com.selmetec.youla.choose_product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseProductRepositoryFactoryImpl_Factory implements Factory<ChooseProductRepositoryFactoryImpl> {
  private final Provider<ActiveProductsRepositoryGeneral> activeProductsRepositoryProvider;

  public ChooseProductRepositoryFactoryImpl_Factory(
      Provider<ActiveProductsRepositoryGeneral> activeProductsRepositoryProvider) {
    this.activeProductsRepositoryProvider = activeProductsRepositoryProvider;
  }

  @Override
  public ChooseProductRepositoryFactoryImpl get() {
    // The provider is forwarded unresolved. Replacing it with a .get() call would build a
    // repository here and would not match the constructor's parameter type.
    return newInstance(activeProductsRepositoryProvider);
  }

  public static ChooseProductRepositoryFactoryImpl_Factory create(
      Provider<ActiveProductsRepositoryGeneral> activeProductsRepositoryProvider) {
    return new ChooseProductRepositoryFactoryImpl_Factory(activeProductsRepositoryProvider);
  }

  public static ChooseProductRepositoryFactoryImpl newInstance(
      Provider<ActiveProductsRepositoryGeneral> activeProductsRepositoryProvider) {
    return new ChooseProductRepositoryFactoryImpl(activeProductsRepositoryProvider);
  }
}
