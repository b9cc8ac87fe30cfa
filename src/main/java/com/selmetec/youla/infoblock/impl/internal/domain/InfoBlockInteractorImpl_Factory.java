/*
 * Supplies InfoBlockInteractorImpl objects to Dagger from an InfoBlockApi, an AbConfigProvider and
 * an InfoBlockHomeShowedRepository. InfoBlockApi_Factory and InfoBlockHomeShowedRepository_Factory
 * implement Factory for the first and third types, so they can serve as the providers passed to
 * create. get resolves the three providers in constructor order and newInstance builds the
 * interactor, whose result can in turn feed CompositeInfoBlockInteractorImpl_Factory.
 */
package com.selmetec.youla.infoblock.impl.internal.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.infoblock.impl.internal.data.InfoBlockApi;
import com.selmetec.youla.infoblock.impl.internal.data.InfoBlockHomeShowedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfoBlockInteractorImpl_Factory implements Factory<InfoBlockInteractorImpl> {
  private final Provider<InfoBlockApi> infoBlockApiProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * When this is backed by InfoBlockHomeShowedRepository_Factory, each get here produces a new
   * repository object, since that factory caches nothing.
   */
  private final Provider<InfoBlockHomeShowedRepository> homeShowedRepositoryProvider;

  private InfoBlockInteractorImpl_Factory(Provider<InfoBlockApi> infoBlockApiProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<InfoBlockHomeShowedRepository> homeShowedRepositoryProvider) {
    this.infoBlockApiProvider = infoBlockApiProvider;
    this.abConfigProvider = abConfigProvider;
    this.homeShowedRepositoryProvider = homeShowedRepositoryProvider;
  }

  @Override
  public InfoBlockInteractorImpl get() {
    // Three provider lookups happen on every call, in the same order as the constructor
    // parameters.
    return newInstance(infoBlockApiProvider.get(), abConfigProvider.get(), homeShowedRepositoryProvider.get());
  }

  public static InfoBlockInteractorImpl_Factory create(
      Provider<InfoBlockApi> infoBlockApiProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<InfoBlockHomeShowedRepository> homeShowedRepositoryProvider) {
    return new InfoBlockInteractorImpl_Factory(infoBlockApiProvider, abConfigProvider, homeShowedRepositoryProvider);
  }

  public static InfoBlockInteractorImpl newInstance(InfoBlockApi infoBlockApi,
      AbConfigProvider abConfigProvider,
      InfoBlockHomeShowedRepository homeShowedRepository) {
    return new InfoBlockInteractorImpl(infoBlockApi, abConfigProvider, homeShowedRepository);
  }
}
