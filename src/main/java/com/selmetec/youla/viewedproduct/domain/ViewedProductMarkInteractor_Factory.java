/*
 * Works like the check interactor's factory, but for ViewedProductMarkInteractor. The repository
 * and AbConfigProvider providers passed to create are held unchanged, and each get resolves both
 * and passes them to newInstance, which calls the constructor.
 */
package com.selmetec.youla.viewedproduct.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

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
public final class ViewedProductMarkInteractor_Factory implements Factory<ViewedProductMarkInteractor> {
  private final Provider<ViewedProductRepository> repositoryProvider;

  // Holds a provider of AbConfigProvider rather than an instance, so the config object is fetched
  // anew each time an interactor is built.
  private final Provider<AbConfigProvider> abConfigProvider;

  private ViewedProductMarkInteractor_Factory(Provider<ViewedProductRepository> repositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public ViewedProductMarkInteractor get() {
    // The repository comes first, then the config, matching newInstance's parameter order.
    // Swapping them would not compile, because the types differ.
    return newInstance(repositoryProvider.get(), abConfigProvider.get());
  }

  public static ViewedProductMarkInteractor_Factory create(
      Provider<ViewedProductRepository> repositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ViewedProductMarkInteractor_Factory(repositoryProvider, abConfigProvider);
  }

  public static ViewedProductMarkInteractor newInstance(ViewedProductRepository repository,
      AbConfigProvider abConfigProvider) {
    return new ViewedProductMarkInteractor(repository, abConfigProvider);
  }
}
