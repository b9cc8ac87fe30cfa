/*
 * Supplies the app Locale from UtilStaticModule.provideLocale and throws if it returns null. With
 * no inputs, create() returns one holder-based instance. The Singleton metadata does not make
 * get() cache anything, so each call reaches the module.
 */
package com.selmetec.youla.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilStaticModule_ProvideLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideLocale();
  }

  public static UtilStaticModule_ProvideLocaleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale provideLocale() {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideLocale());
  }

  private static final class InstanceHolder {
    static final UtilStaticModule_ProvideLocaleFactory INSTANCE = new UtilStaticModule_ProvideLocaleFactory();
  }
}
