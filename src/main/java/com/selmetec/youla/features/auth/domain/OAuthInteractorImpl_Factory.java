/*
 * Supplies OAuthInteractorImpl objects to Dagger from a repository provider and an auth-status
 * provider. Unlike a lazy factory, get resolves both dependencies at once and passes them to
 * newInstance, which calls the constructor. Each get therefore yields a new interactor built from
 * whatever the providers return at that moment.
 */
package com.selmetec.youla.features.auth.domain;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.auth.data.OAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthInteractorImpl_Factory implements Factory<OAuthInteractorImpl> {
  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private OAuthInteractorImpl_Factory(Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public OAuthInteractorImpl get() {
    // Java evaluates the arguments left to right, so the repository is resolved first; if its
    // provider throws, the auth-status provider is never called.
    return newInstance(oAuthRepositoryProvider.get(), authStatusProvider.get());
  }

  public static OAuthInteractorImpl_Factory create(
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new OAuthInteractorImpl_Factory(oAuthRepositoryProvider, authStatusProvider);
  }

  public static OAuthInteractorImpl newInstance(OAuthRepository oAuthRepository,
      AuthStatusProvider authStatusProvider) {
    return new OAuthInteractorImpl(oAuthRepository, authStatusProvider);
  }
}
