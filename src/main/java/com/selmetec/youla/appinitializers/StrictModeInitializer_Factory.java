/*
 * Produces StrictModeInitializer objects from a Context provider. The qualifier metadata names the
 * ApplicationContext qualifier, so the context injected here is the one bound under that
 * qualifier. Each get resolves the context and builds a new initializer.
 */
package com.selmetec.youla.appinitializers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StrictModeInitializer_Factory implements Factory<StrictModeInitializer> {
  private final Provider<Context> contextProvider;

  private StrictModeInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StrictModeInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static StrictModeInitializer_Factory create(Provider<Context> contextProvider) {
    return new StrictModeInitializer_Factory(contextProvider);
  }

  // Accepts whatever Context the caller passes, without the qualifier, for building the
  // initializer by hand.
  public static StrictModeInitializer newInstance(Context context) {
    return new StrictModeInitializer(context);
  }
}
