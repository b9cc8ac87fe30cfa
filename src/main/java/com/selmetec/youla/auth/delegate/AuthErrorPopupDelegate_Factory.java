/*
 * Builds AuthErrorPopupDelegate objects for Dagger. create keeps a SupportHelper provider, and
 * each get call wraps that provider in a DoubleCheck lazy and hands it to newInstance, so the
 * SupportHelper is not requested until the delegate first asks for it.
 */
package com.selmetec.youla.auth.delegate;

import com.selmetec.youla.support.api.SupportHelper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class AuthErrorPopupDelegate_Factory implements Factory<AuthErrorPopupDelegate> {
  private final Provider<SupportHelper> supportHelperProvider;

  private AuthErrorPopupDelegate_Factory(Provider<SupportHelper> supportHelperProvider) {
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public AuthErrorPopupDelegate get() {
    // get takes a Provider and adapts it to the Lazy that the constructor expects; DoubleCheck
    // keeps the first value it obtains and returns it on later calls.
    return newInstance(DoubleCheck.lazy(supportHelperProvider));
  }

  public static AuthErrorPopupDelegate_Factory create(Provider<SupportHelper> supportHelperProvider) {
    return new AuthErrorPopupDelegate_Factory(supportHelperProvider);
  }

  public static AuthErrorPopupDelegate newInstance(Lazy<SupportHelper> supportHelperProvider) {
    return new AuthErrorPopupDelegate(supportHelperProvider);
  }
}
