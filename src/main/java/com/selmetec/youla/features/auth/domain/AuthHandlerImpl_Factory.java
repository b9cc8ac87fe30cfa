/*
 * Builds AuthHandlerImpl from six dependencies: AuthTokenProvider, UserService, AbConfigProvider,
 * AuthUtils, P2pTokenInteractor and FavoriteService. The factory is wired once through create,
 * which keeps the six providers. Each get resolves every one of them eagerly and passes the
 * results to newInstance, which calls the constructor. No scope is recorded and nothing is cached,
 * so each get returns a new handler.
 */
package com.selmetec.youla.features.auth.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.user.domain.UserService;
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AuthHandlerImpl_Factory implements Factory<AuthHandlerImpl> {
  /**
   * Providers are kept unresolved between calls. Because the constructor is private, only create
   * can fill them.
   */
  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  private final Provider<P2pTokenInteractor> p2pTokenInteractorProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private AuthHandlerImpl_Factory(Provider<AuthTokenProvider> authTokenProvider,
      Provider<UserService> userServiceProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<AuthUtils> authUtilsProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<FavoriteService> favoriteServiceProvider) {
    this.authTokenProvider = authTokenProvider;
    this.userServiceProvider = userServiceProvider;
    this.abConfigProvider = abConfigProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.p2pTokenInteractorProvider = p2pTokenInteractorProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  @Override
  public AuthHandlerImpl get() {
    // All six providers are called in constructor order before the handler exists. If one of them
    // throws, the exception propagates and no handler is built. Each call fetches fresh values
    // unless a provider caches its own.
    return newInstance(authTokenProvider.get(), userServiceProvider.get(), abConfigProvider.get(), authUtilsProvider.get(), p2pTokenInteractorProvider.get(), favoriteServiceProvider.get());
  }

  public static AuthHandlerImpl_Factory create(Provider<AuthTokenProvider> authTokenProvider,
      Provider<UserService> userServiceProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<AuthUtils> authUtilsProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<FavoriteService> favoriteServiceProvider) {
    return new AuthHandlerImpl_Factory(authTokenProvider, userServiceProvider, abConfigProvider, authUtilsProvider, p2pTokenInteractorProvider, favoriteServiceProvider);
  }

  /**
   * Takes ready instances instead of providers, so a caller that already holds the six objects can
   * build the handler directly. Parameters must follow the constructor's order.
   */
  public static AuthHandlerImpl newInstance(AuthTokenProvider authTokenProvider,
      UserService userService, AbConfigProvider abConfigProvider, AuthUtils authUtils,
      P2pTokenInteractor p2pTokenInteractor, FavoriteService favoriteService) {
    return new AuthHandlerImpl(authTokenProvider, userService, abConfigProvider, authUtils, p2pTokenInteractor, favoriteService);
  }
}
