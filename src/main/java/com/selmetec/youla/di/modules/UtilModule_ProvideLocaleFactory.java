/*
 * Supplies a Locale from UtilModule.provideLocale, which takes no dependencies. Each get call
 * invokes that method again rather than reusing an earlier Locale.
 */
package com.selmetec.youla.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class UtilModule_ProvideLocaleFactory implements Factory<Locale> {
  private final UtilModule module;

  public UtilModule_ProvideLocaleFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideLocale(module);
  }

  public static UtilModule_ProvideLocaleFactory create(UtilModule module) {
    return new UtilModule_ProvideLocaleFactory(module);
  }

  /**
   * A null Locale from the module becomes a NullPointerException with this message.
   */
  public static Locale provideLocale(UtilModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLocale(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
