/*
 * Assembles NativeAdParamsCommonRepository from a NativeAdParamsRepository and a
 * CurrentFilterProvider, each reached through a Provider held in a field. The constructor is
 * private, so the factory is built only through create(). get() resolves the repository first and
 * the filter provider second, then passes both to newInstance(). No instance is cached, so every
 * get() yields a new repository object.
 */
package com.selmetec.youla.adverts.impl.internal.data;

import com.selmetec.youla.domain.provider.CurrentFilterProvider;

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
public final class NativeAdParamsCommonRepository_Factory implements Factory<NativeAdParamsCommonRepository> {
  private final Provider<NativeAdParamsRepository> repositoryProvider;

  private final Provider<CurrentFilterProvider> filterProvider;

  private NativeAdParamsCommonRepository_Factory(Provider<NativeAdParamsRepository> repositoryProvider,
      Provider<CurrentFilterProvider> filterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public NativeAdParamsCommonRepository get() {
    // The arguments follow the order of newInstance(repository, filterProvider). Swapping them
    // would not compile because their types differ.
    return newInstance(repositoryProvider.get(), filterProvider.get());
  }

  public static NativeAdParamsCommonRepository_Factory create(
      Provider<NativeAdParamsRepository> repositoryProvider,
      Provider<CurrentFilterProvider> filterProvider) {
    return new NativeAdParamsCommonRepository_Factory(repositoryProvider, filterProvider);
  }

  public static NativeAdParamsCommonRepository newInstance(NativeAdParamsRepository repository,
      CurrentFilterProvider filterProvider) {
    return new NativeAdParamsCommonRepository(repository, filterProvider);
  }
}
