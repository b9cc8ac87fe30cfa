/*
 * Produces a YPhoneValidator for the Application through the static
 * UtilStaticModule.providePhoneValidator. The factory keeps only the application provider. get()
 * resolves the application and delegates. The static helper's null check turns a null validator
 * into an exception before it can be injected.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvidePhoneValidatorFactory implements Factory<YPhoneValidator> {
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvidePhoneValidatorFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YPhoneValidator get() {
    // The factory is unscoped and caches nothing, so every get() resolves the application and
    // builds a validator through the module again.
    return providePhoneValidator(applicationProvider.get());
  }

  public static UtilStaticModule_ProvidePhoneValidatorFactory create(Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvidePhoneValidatorFactory(applicationProvider);
  }

  public static YPhoneValidator providePhoneValidator(Application application) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.providePhoneValidator(application));
  }
}
