/*
 * Builds a RecognitionExternalRouterImpl from an AM instance that comes from a javax.inject
 * Provider. Each get() call asks the provider for an AM and constructs a new router, so nothing is
 * cached here. Any reuse depends on the provider passed to create or to the constructor.
 */
package com.selmetec.youla.recognition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.am.entry.AM;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecognitionExternalRouterImpl_Factory implements Factory<RecognitionExternalRouterImpl> {
  private final Provider<AM> amProvider;

  public RecognitionExternalRouterImpl_Factory(Provider<AM> amProvider) {
    this.amProvider = amProvider;
  }

  @Override
  public RecognitionExternalRouterImpl get() {
    return newInstance(amProvider.get());
  }

  public static RecognitionExternalRouterImpl_Factory create(Provider<AM> amProvider) {
    return new RecognitionExternalRouterImpl_Factory(amProvider);
  }

  public static RecognitionExternalRouterImpl newInstance(AM am) {
    return new RecognitionExternalRouterImpl(am);
  }
}
