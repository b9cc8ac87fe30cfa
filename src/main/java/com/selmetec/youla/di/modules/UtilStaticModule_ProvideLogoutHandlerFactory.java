/*
 * Turns AuthUtils into a YLogout handler through UtilStaticModule.provideLogoutHandler. get()
 * resolves AuthUtils from its provider and passes it on. The static method adds the null check, so
 * a module that returns null throws rather than injecting nothing.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.presentation.interfaces.YLogout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideLogoutHandlerFactory implements Factory<YLogout> {
  private final Provider<AuthUtils> authUtilsProvider;

  private UtilStaticModule_ProvideLogoutHandlerFactory(Provider<AuthUtils> authUtilsProvider) {
    this.authUtilsProvider = authUtilsProvider;
  }

  @Override
  public YLogout get() {
    // The factory is unscoped, so every get() builds the handler anew from a freshly resolved
    // AuthUtils.
    return provideLogoutHandler(authUtilsProvider.get());
  }

  public static UtilStaticModule_ProvideLogoutHandlerFactory create(Provider<AuthUtils> authUtilsProvider) {
    return new UtilStaticModule_ProvideLogoutHandlerFactory(authUtilsProvider);
  }

  public static YLogout provideLogoutHandler(AuthUtils authUtils) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideLogoutHandler(authUtils));
  }
}
