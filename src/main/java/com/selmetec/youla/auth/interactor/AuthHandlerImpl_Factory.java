/*
 * Dagger factory for AuthHandlerImpl, which has seven dependencies. get resolves every Provider at
 * call time and passes the concrete instances to newInstance, which calls the constructor, while
 * create only wires the providers. Each get therefore yields a new handler. Whether those handlers
 * share dependencies depends on how the providers passed in are scoped.
 */
package com.selmetec.youla.auth.interactor;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.providers.AuthTokenProvider;
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.AuthUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthHandlerImpl_Factory implements Factory<AuthHandlerImpl> {
  private final Provider<YRequestManager> yRequestManagerProvider;

  /**
   * This field holds a Provider of AuthTokenProvider, not the token provider itself, and get
   * unwraps it once per call.
   */
  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  private final Provider<P2pTokenInteractor> p2pTokenInteractorProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public AuthHandlerImpl_Factory(Provider<YRequestManager> yRequestManagerProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<UserService> userServiceProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<AuthUtils> authUtilsProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<FavoritesService> favoritesServiceProvider) {
    this.yRequestManagerProvider = yRequestManagerProvider;
    this.authTokenProvider = authTokenProvider;
    this.userServiceProvider = userServiceProvider;
    this.abConfigProvider = abConfigProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.p2pTokenInteractorProvider = p2pTokenInteractorProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
  }

  @Override
  public AuthHandlerImpl get() {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order. If one of them throws, the later providers are never asked and no handler is built.
    return newInstance(yRequestManagerProvider.get(), authTokenProvider.get(), userServiceProvider.get(), abConfigProvider.get(), authUtilsProvider.get(), p2pTokenInteractorProvider.get(), favoritesServiceProvider.get());
  }

  public static AuthHandlerImpl_Factory create(Provider<YRequestManager> yRequestManagerProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<UserService> userServiceProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<AuthUtils> authUtilsProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<FavoritesService> favoritesServiceProvider) {
    return new AuthHandlerImpl_Factory(yRequestManagerProvider, authTokenProvider, userServiceProvider, abConfigProvider, authUtilsProvider, p2pTokenInteractorProvider, favoritesServiceProvider);
  }

  /**
   * Arguments are forwarded by position to the AuthHandlerImpl constructor. All seven parameter
   * types differ, so a mismatch after a constructor change shows up as a compile error.
   */
  public static AuthHandlerImpl newInstance(YRequestManager yRequestManager,
      AuthTokenProvider authTokenProvider, UserService userService,
      AbConfigProvider abConfigProvider, AuthUtils authUtils,
      P2pTokenInteractor p2pTokenInteractor, FavoritesService favoritesService) {
    return new AuthHandlerImpl(yRequestManager, authTokenProvider, userService, abConfigProvider, authUtils, p2pTokenInteractor, favoritesService);
  }
}
