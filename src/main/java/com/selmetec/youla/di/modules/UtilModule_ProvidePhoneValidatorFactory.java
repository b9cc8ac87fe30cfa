/*
 * Supplies a YPhoneValidator by resolving the Application and passing it to
 * UtilModule.providePhoneValidator. No validator is stored, so every get call repeats the lookup
 * and builds the result again through the module.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvidePhoneValidatorFactory
    implements Factory<YPhoneValidator> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvidePhoneValidatorFactory(
      UtilModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public YPhoneValidator get() {
    return providePhoneValidator(module, appProvider.get());
  }

  public static UtilModule_ProvidePhoneValidatorFactory create(
      UtilModule module, Provider<Application> appProvider) {
    return new UtilModule_ProvidePhoneValidatorFactory(module, appProvider);
  }

  /**
   * A null validator from the module becomes a NullPointerException carrying the message.
   */
  public static YPhoneValidator providePhoneValidator(
      UtilModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.providePhoneValidator(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
