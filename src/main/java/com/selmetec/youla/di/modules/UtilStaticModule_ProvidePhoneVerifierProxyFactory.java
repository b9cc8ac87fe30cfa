/*
 * Supplies a UserPhoneVerifierProxy from the no-argument static
 * UtilStaticModule.providePhoneVerifierProxy, with no dependencies to resolve and a null check
 * that throws a NullPointerException if the module returns null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.providers.UserPhoneVerifierProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilStaticModule_ProvidePhoneVerifierProxyFactory implements Factory<UserPhoneVerifierProxy> {
  @Override
  public UserPhoneVerifierProxy get() {
    return providePhoneVerifierProxy();
  }

  public static UserPhoneVerifierProxy providePhoneVerifierProxy() {
    return Preconditions.checkNotNull(UtilStaticModule.providePhoneVerifierProxy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
