/*
 * Produces NativeAdParamsCommonRepository objects that combine a NativeAdParamsRepository with a
 * CurrentFilterProvider. Both dependencies arrive as Providers stored at create time. Each get
 * call resolves the repository first and the filter provider second, then passes both to the
 * constructor through newInstance.
 */
package com.selmetec.youla.nativead.data.repository;

import com.selmetec.youla.filters.data.provider.CurrentFilterProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NativeAdParamsCommonRepository_Factory implements Factory<NativeAdParamsCommonRepository> {
  /**
   * Only the Provider is held, so the repository is not resolved until get runs.
   */
  private final Provider<NativeAdParamsRepository> repositoryProvider;

  private final Provider<CurrentFilterProvider> currentFilterProvider;

  public NativeAdParamsCommonRepository_Factory(
      Provider<NativeAdParamsRepository> repositoryProvider,
      Provider<CurrentFilterProvider> currentFilterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.currentFilterProvider = currentFilterProvider;
  }

  @Override
  public NativeAdParamsCommonRepository get() {
    return newInstance(repositoryProvider.get(), currentFilterProvider.get());
  }

  public static NativeAdParamsCommonRepository_Factory create(
      Provider<NativeAdParamsRepository> repositoryProvider,
      Provider<CurrentFilterProvider> currentFilterProvider) {
    return new NativeAdParamsCommonRepository_Factory(repositoryProvider, currentFilterProvider);
  }

  /**
   * Lets callers build the repository from objects they already hold, with no Provider lookups.
   * The parameter order follows the NativeAdParamsCommonRepository constructor.
   */
  public static NativeAdParamsCommonRepository newInstance(
      NativeAdParamsRepository repository, CurrentFilterProvider currentFilterProvider) {
    return new NativeAdParamsCommonRepository(repository, currentFilterProvider);
  }
}
